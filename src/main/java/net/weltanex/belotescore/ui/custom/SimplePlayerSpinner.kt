/*
 * Spinner that lists players in ascending order of their order field. setPlayers builds the
 * adapter from a sorted copy of the list. It must run before setSelectedGamePlayer, which reads
 * that adapter; otherwise the lateinit access throws.
 */
package net.weltanex.belotescore.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner
import app.ui.adapter.PlayerSpinnerAdapter
import app.game2.GamePlayer2
import net.weltanex.belotescore.data.models.GamePlayer

class SimplePlayerSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatSpinner(context, attrs, defStyle) {

    private lateinit var simplePlayerAdapter: PlayerSpinnerAdapter

    fun setPlayers(players: List<GamePlayer2>) {
        simplePlayerAdapter = PlayerSpinnerAdapter(
            context = context, players = players.sortedWith(
                PlayerOrderComparator(),
            )
        )
        adapter = simplePlayerAdapter
    }

    val selectedGamePlayer: GamePlayer
        get() = selectedItem as GamePlayer

    fun setSelectedGamePlayer(gamePlayer: GamePlayer2) {
        // indexOf uses equals on the sorted list, so the index matches the spinner position.
        val playerIndex = simplePlayerAdapter.players
            .indexOf(gamePlayer)
        // Not found (-1) leaves the current selection unchanged.
        if (playerIndex >= 0) {
            setSelection(playerIndex)
        }
    }

    class PlayerOrderComparator : Comparator<GamePlayer2> {
        override fun compare(
            player1: GamePlayer2,
            player2: GamePlayer2
        ): Int {
            // sortedWith is stable, so players with equal order keep their input order.
            return compareValues(player1.order, player2.order)
        }
    }
}
