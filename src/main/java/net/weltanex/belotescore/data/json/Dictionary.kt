/*
 * Gson-mapped description of one dictionary: language key, name, file path, word count and time.
 */
package net.weltanex.belotescore.data.json

import app.tiles2.Language
import com.google.gson.annotations.Expose as JsonKey

data class Dictionary(
    @JsonKey
    var lang: String,

    @JsonKey
    var name: String,

    @JsonKey
    var filePath: String,

    @JsonKey
    var wordCount: Int,

    @JsonKey
    var time: Long
) {
    /**
     * Resolves the stored language key through Language.lookup.
     */
    fun lang() = Language.lookup.fromKey(lang)
}
