/*
 * Game states that each turn a Game2 into a display string: whose turn it is, the player list, or
 * a fixed finished label.
 */
package app.tiles2

import android.content.res.Resources
import androidx.annotation.StringRes
import app.game2.Game2
import app.game2.GamePlayer2
import net.weltanex.scrabbleassistant.R

enum class GameStatus(
    @param:StringRes val labelRes: Int,
    @param:StringRes val statusRes: Int
) {
    IN_PROGRESS(R.string.game_in_progress, R.string.in_progress) {
        override fun describe(
            resources: Resources,
            game: Game2
        ): String? {

            // A named current player wins; without one, control falls through to the player list.
            game.currentPlayerTurn()?.player?.name?.let {
                return resources.getString(R.string.player_turn, it)
            }

            // Players are sorted by position and unnamed ones dropped; an empty result still
            // returns an empty string, so null comes only from a null gamePlayerList.
            game.gamePlayerList?.sortedBy(GamePlayer2::position)?.mapNotNull {
                it.player?.name
            }?.let {
                return it.joinToString(" / ")
            }

            return null
        }
    },

    FINISHED(R.string.finished, R.string.finished) {
        override fun describe(resources: Resources, game: Game2): String? {
            return resources.getString(R.string.finished)
        }
    };

    abstract fun describe(resources: Resources, game: Game2): String?
}
