/*
 * Player2 holds a player's id, active flag and name, and builds display forms of that name. These
 * are a plain string, an HTML-styled Spanned with a full-size first letter, and the first letter
 * alone.
 */
package app.game2

import android.text.Spanned
import app.util2.toSpanned
import java.io.Serializable

abstract class Player2 : Serializable {
    abstract val playerId: Int
    abstract val active: Int?
    abstract val playerName: String?

    val name
        get() = if (active != 0) "\u2205" else this.playerName ?: ""

    /**
     * The prefix is wrapped in two small tags and the suffix in one. The first letter stays
     * unwrapped.
     */
    fun getPlayerNameBigFirstLetter(suffix: String = "", prefix: String = ""): Spanned {
        val text = if (active != 0) "\u2205" else {
            if (playerName?.isEmpty() == true)
                ""
            else {
                val firstLetter = playerName?.first()
                val trailingLetters = playerName?.substring(1)
                "<small><small>$prefix</small></small>$firstLetter<small>$trailingLetters</small><small>$suffix</small>"
            }
        }
        return text.toSpanned()
    }

    val playerNameFirstLetter: String?
        get() = if ((playerName?.length ?: 0) > 0) playerName?.substring(0, 1)
                else " "
}
