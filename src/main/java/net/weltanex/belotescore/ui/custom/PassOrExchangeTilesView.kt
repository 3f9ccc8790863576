/*
 * Asks the user to confirm a pass or a tile exchange and reports the chosen player and tile count.
 * updatePassMessage picks the player: an explicit player wins, otherwise the only player whose
 * order is -1. When several such players exist and none is given, it shows the selector instead of
 * a confirmation. getGamePlayer prefers the remembered player over the selector's choice, and the
 * two properties expose the same values under their own JVM names.
 */
package net.weltanex.belotescore.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.PassExchangeTilesBinding
import app.game2.GamePlayer2
import net.weltanex.scrabbleassistant.R

class PassOrExchangeTilesView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PassOrExchangeTilesViewBase(context, attrs, defStyleAttr) {

    private var selectedGamePlayer: GamePlayer2? = null
    private val binding = PassExchangeTilesBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    @JvmOverloads
    fun updatePassMessage(
        gamePlayerList: List<GamePlayer2>?, selectedPlayer: GamePlayer2?, message: String? = null,
    ) {
        // Keeps only players whose order is -1. A null list gives null rather than an empty list.
        val activePlayers = gamePlayerList?.let { l ->
            ArrayList<GamePlayer2>().apply { l.filterTo(this) { it.order == -1 } }
        }

        if (selectedPlayer != null) {
            selectedGamePlayer = selectedPlayer
        } else {
            // With zero or several active players, selectedGamePlayer keeps any value set by an
            // earlier call.
            if (activePlayers?.size == 1) {
                selectedGamePlayer = activePlayers[0]
            }
        }

        // Example: three active players and no selectedPlayer shows the selector. One active
        // player, or an explicit player, leads to the confirmation text.
        if (selectedPlayer == null && activePlayers != null && activePlayers.size > 1) {
            binding.apply {
                explanations.setText(R.string.player_selection_and_letter_exchange_explanation)
                playerSelector.visibility = View.VISIBLE
                playerSelector.setPlayers(activePlayers)
            }
        } else {
            // If no player is known, the confirmation is built with an empty name.
            val playerName = selectedGamePlayer?.player?.name ?: ""
            val confirmationMessage = resources.getString(R.string.pass_confirmation_request, playerName)
            // An optional message comes before the confirmation, separated by a blank line.
            binding.explanations.text = if (message != null) {
                "${message}\n\n${confirmationMessage}"
            } else {
                confirmationMessage
            }
        }
    }

    fun getGamePlayer(): GamePlayer2? {
        // A player remembered from any call to updatePassMessage takes precedence. The selector is
        // read only when none was set.
        return selectedGamePlayer ?: binding.playerSelector.selectedGamePlayer
    }

    fun getSelectedTilesCount(): Int {
        return binding.tilesCount.value
    }

    /** The same two values as properties, for the new-round screen's pass dialog. */
    val gamePlayer: GamePlayer2?
        @JvmName("gamePlayerValue") get() = getGamePlayer()

    val selectedTilesCount: Int
        @JvmName("selectedTilesCountValue") get() = getSelectedTilesCount()
}
