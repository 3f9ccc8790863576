/*
 * Converts Dictionaries to and from JSON with Gson.
 */
package app.game

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import net.weltanex.belotescore.data.json.Dictionaries

class DictionariesJsonMapper {

    private val gson: Gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()

    fun parseDictionaries(input: String): Dictionaries {
        return gson.fromJson(input, Dictionaries::class.java)
    }

    fun toJsonString(gameStatus: Dictionaries): String {
        return gson.toJson(gameStatus)
    }
}
