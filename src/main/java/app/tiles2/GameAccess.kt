/*
 * Lists the levels of access to games, each with a granted flag and a label resource; NO_GAMES is
 * the only level carrying false.
 */
package app.tiles2

import androidx.annotation.StringRes
import net.weltanex.scrabbleassistant.R

/**
 * Authorization level over the games
 */
enum class GameAccess(val allowed: Boolean, @StringRes private val labelRes: Int) {
    ALL_GAMES(true, R.string.all_the_games),
    ALL_GAMES_WITH_ONE_PLAYER(true, R.string.all_the_games_with_one_player),
    ONE_GAME(true, R.string.only_this_game),
    NO_GAMES(false, R.string.deny_access);

    companion object Lookup
}
