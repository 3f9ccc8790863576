/*
 * Holds pairs of access code and invitation id and round-trips them through one string of the form
 * time|code,id;code,id. parse rebuilds an instance from that text, and serialize writes it back
 * with duplicate pairs removed.
 */
package app.util2

import timber.log.Timber

import java.io.Serializable
import java.util.Date

class FollowedRemoteGames(
    val accessCodesAndInvitationIds: Array<Pair<String, String>>,
    val date: Date = Date(),
) : Serializable {
    companion object {
        /**
         * Malformed input, such as text without "|" or a pair without a comma, throws inside the
         * try, is logged, and yields null.
         */
        fun parse(input: String): FollowedRemoteGames? =
            try {
                if (input.isNotEmpty()) {
                    val components = input.split("|")
                    val date = Date(components[0].toLong())
                    val accessCodes = components[1].split(";").map { c ->
                        val splitCode = c.split(",")
                        splitCode[0] to splitCode[1]
                    }.toTypedArray()
                    FollowedRemoteGames(accessCodes, date)
                } else {
                    null
                }
            } catch (e: Exception) {
                Timber.d(e)
                null
            }
    }

    fun serialize() = buildString {
        append("${Date().time}|")
        append(
            accessCodesAndInvitationIds
                .distinctBy { "${it.first}.${it.second}" }
                .joinToString(";") { pair -> "${pair.first},${pair.second}" }
        )
    }
}
