/*
 * Keeps the list of installed dictionaries, stored as one JSON string in shared preferences. The
 * list is parsed once, lazily, and held in memory for the life of the singleton. After that, all
 * reads go to the in-memory holder. Every change rewrites the whole holder to preferences. Adding
 * a dictionary first removes any entry found for its language, deleting that entry's file as well.
 */
package dictionaries

import android.app.Application
import android.content.SharedPreferences
import app.game.DictionariesJsonMapper
import app.tiles2.Language
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import net.weltanex.belotescore.data.json.Dictionaries
import net.weltanex.belotescore.data.json.Dictionary
import net.weltanex.scrabbleassistant.R

@Singleton
class DictionaryStore @Inject constructor() : DictionaryRepository {
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var app: Application

    private val parser = DictionariesJsonMapper()

    /**
     * Read lazily because `app` is field-injected after construction and is not yet set in the
     * constructor.
     */
    private val dictionariesKey by lazy { app.resources.getString(R.string.dictionaries_key) }

    // Installed dictionaries are kept as JSON in shared preferences
    val dictionariesHolder by lazy {
        val saved = sharedPreferences.getString(dictionariesKey, "") ?: ""
        // A missing or blank preference yields an empty `Dictionaries` instead of a parse attempt.
        if (saved.isBlank()) {
            Dictionaries()
        } else {
            parser.parseDictionaries(saved)
        }
    }

    override val dictionaries: List<Dictionary>?
        get() = dictionariesHolder.dictionaries

    /**
     * Only the first entry matching the language is removed, and its file is deleted only if it
     * exists. Preferences are rewritten even when nothing matched.
     */
    override fun removeDictionary(language: Language) {
        val dic = findDictionary(language)

        if (dic != null) {
            dictionariesHolder.dictionaries?.remove(dic)

            File(dic.filePath).apply {
                if (this.exists()) {
                    delete()
                }
            }
        }

        saveDictionaries()
    }

    override fun addDictionary(dictionary: Dictionary) {
        // Clears any entry found for `dictionary.lang()`, including its file, before the new one
        // is appended.
        removeDictionary(dictionary.lang())
        // When the holder has no list yet, a new list is attached to it so that the added entry is
        // included when saved.
        val dictionaries = dictionariesHolder.dictionaries
                ?: mutableListOf<Dictionary>().also {
                    dictionariesHolder.dictionaries = it
                }
        dictionaries.add(dictionary)
        saveDictionaries()
    }

    /**
     * Gives false when the list is null or empty.
     */
    override fun hasDictionary(language: Language) =
            dictionariesHolder.dictionaries?.let {
                if (it.isEmpty()) {
                    false
                } else {
                    it.any { dic -> dic.lang == language.key }
                }
            } ?: false

    override fun findDictionary(language: Language): Dictionary? {
        return dictionariesHolder.dictionaries?.find { it.lang == language.key }
    }

    /**
     * `apply()` writes asynchronously, so the call returns before the data is on disk.
     */
    private fun saveDictionaries() {
        sharedPreferences
                .edit()
                .putString(
                        dictionariesKey,
                        parser.toJsonString(dictionariesHolder)
                )
                .apply()
    }
}
