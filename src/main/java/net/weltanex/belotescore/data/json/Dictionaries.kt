/*
 * Gson-mapped wrapper holding the list of available dictionary entries.
 */
package net.weltanex.belotescore.data.json

import com.google.gson.annotations.Expose as JsonKey

data class Dictionaries(
    @JsonKey
    var dictionaries: MutableList<Dictionary>? = mutableListOf()
)
