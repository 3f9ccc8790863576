/*
 * Declares a per-language store of imported word lists that callers list, add, remove, check and
 * look up.
 */
package dictionaries

import app.tiles2.Language
import net.weltanex.belotescore.data.json.Dictionary

/** The imported word lists, one per language (DictionaryStore). */
interface DictionaryRepository {
    /**
     * The whole list may be null.
     */
    val dictionaries: List<Dictionary>?

    fun removeDictionary(language: Language)

    fun addDictionary(dictionary: Dictionary)

    fun hasDictionary(language: Language): Boolean

    fun findDictionary(language: Language): Dictionary?
}
