/*
 * Copies a word-list file picked through a content Uri into app-private storage, counts its lines
 * and reports the outcome through LiveData. Dictionaries are registered, listed and removed per
 * language through the repository. Registration is a separate addDictionary call that takes the
 * file and count. checkWords reads the registered file line by line, treating each line as one
 * word.
 */
package app.game

import android.app.Application
import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.MutableLiveData
import app.tiles2.Language
import dictionaries.DictionaryRepository
import net.weltanex.belotescore.data.json.Dictionary
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.util.Date

class DictionaryImporter(
    private val app: Application,
    private val dao: DictionaryRepository
) {
    /**
     * Set to SUCCESS with the copied file, its line count and a timestamp, or to FAILURE on an
     * IOException. postValue lets importFromUri run off the main thread.
     */
    var importResult = MutableLiveData<TypedResult<ImportResult?>>()
        private set

    /**
     * Each line counts as one word, blank lines included. A trailing newline adds no extra line,
     * and an empty file gives 0.
     */
    private fun countWords(file: File): Int {
        return file.bufferedReader().use { it.lineSequence().count() }
    }

    /** Finds the dictionary for the given [language], if it exists. */
    private fun findDictionary(language: Language): Dictionary? = dao.findDictionary(language)

    /**
     * Reads DISPLAY_NAME from the first row of the provider's cursor, and throws when the query
     * returns null.
     */
    private fun queryDisplayName(contentResolver: ContentResolver, uri: Uri): String {
        val returnCursor = contentResolver.query(uri, null, null, null, null)
            ?: throw IllegalStateException("Required value was null.")
        val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        returnCursor.moveToFirst()
        val name = returnCursor.getString(nameIndex)
        returnCursor.close()
        return name
    }

    fun addDictionary(language: Language, name: String, file: File, count: Int) {
        // Records the language key, the given name, the absolute path, the word count and the
        // current time in milliseconds.
        val dictionary = Dictionary(language.key, name, file.absolutePath, count, Date().time)
        dao.addDictionary(dictionary)
    }

    fun deleteDictionary(language: Language) {
        dao.removeDictionary(language)
    }

    /**
     * Gives an empty list when the repository's list is null.
     */
    fun getDictionaries(): List<Dictionary> = dao.dictionaries.orEmpty()

    fun hasDictionary(language: Language): Boolean = dao.hasDictionary(language)

    fun importFromUri(uri: Uri) {
        // When the provider gives no descriptor, the method returns without posting any result.
        val fileDescriptor = app.contentResolver.openFileDescriptor(uri, "r") ?: return
        fileDescriptor.use {
            val contentResolver = app.contentResolver
            val filePath = queryDisplayName(contentResolver, uri)
            try {
                // Only the last path segment of the provider's display name is used.
                val file = File(app.filesDir.toString() + File.separator + File(filePath).name)
                val inputStream = FileInputStream(fileDescriptor.fileDescriptor)

                inputStream.use {
                    // Append is false, so an existing file with the same name is overwritten.
                    FileOutputStream(file, false).use { fileOutputStream -> inputStream.copyTo(fileOutputStream) }
                }
                // Counting happens after both streams are closed, so it sees the fully written
                // file.
                val count = countWords(file)
                importResult.postValue(TypedResult(ResultStatus.SUCCESS, ImportResult(file, count, Date())))
            } catch (e: IOException) {
                // Only an IOException becomes a FAILURE result.
                importResult.postValue(TypedResult(ResultStatus.FAILURE))
            }
        }
    }

    /**
     * Checks if words are valid in the dictionary for the given [language].
     * Returns a map where each word is associated with a boolean indicating whether it is valid.
     * Returns null if no dictionary is found for the language.
     */
    fun checkWords(language: Language, words: Array<String>): Map<String, Boolean>? {
        val dictionary = findDictionary(language) ?: return null
        val wordsList = words.toMutableList()
        // Every word starts as false, so words missing from the file still appear in the map.
        // Duplicate input words collapse into one key.
        val foundWords = words.associateWith { false }.toMutableMap()
        BufferedReader(FileReader(File(dictionary.filePath))).use { fileReader ->
            var line = fileReader.readLine()

            // Matching is exact and case-sensitive. Example: for words [cat, dog] and file lines
            // dog, axe, cat, the line dog marks dog and drops it from the list, axe matches
            // nothing, and cat marks cat. The list is then empty, so the loop stops.
            do {
                var succ = false
                for (word in wordsList) {
                    if (line == word) {
                        foundWords[word] = true
                        succ = true
                    }
                }
                if (succ) {
                    wordsList.remove(line)
                }
                // Stops reading the file once every word has been found.
                if (wordsList.isEmpty()) {
                    break
                }
                line = fileReader.readLine()
            } while (line != null)
        }
        return foundWords
    }
}
