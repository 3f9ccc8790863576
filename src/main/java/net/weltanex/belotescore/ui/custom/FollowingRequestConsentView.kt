/*
 * Asks whether another user may follow the game. Radio buttons choose the access level, and a list
 * of the game's players lets the user pick allowed players. bindGameAndInvitation loads the
 * players and the request message. observationStatus and withPlayers read back the choices.
 */
package net.weltanex.belotescore.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import app.adapters.AllowedPlayer
import app.adapters.AllowedPlayerAdapter
import app.ui.binding.FollowingRequestConsentBinding
import app.game2.Player2
import app.tiles2.GameAccess as ObservationStatus
import net.weltanex.belotescore.data.firestore.FSInvitation
import net.weltanex.belotescore.data.models.Game
import net.weltanex.scrabbleassistant.R

class FollowingRequestConsentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding: FollowingRequestConsentBinding =
        FollowingRequestConsentBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The adapter calls back whenever a player entry changes, so the radio group can follow the
     * list.
     */
    private val adapter: AllowedPlayerAdapter = AllowedPlayerAdapter(::selectOnePlayerOption)

    init {
        orientation = VERTICAL
        binding.allowedPlayers.adapter = adapter
    }

    private fun selectOnePlayerOption(it: AllowedPlayer?) {
        // Allowing a player selects the one-player option; unchecking one leaves the selection as
        // it is.
        if (it?.allowed == true) {
            binding.requestFollowingConsentGroup
                .check(R.id.all_the_games_with_one_player)
        }
    }

    fun bindGameAndInvitation(game: Game, invitation: FSInvitation?) {
        if (game.hasPlayers) {
            binding.allTheGamesWithOnePlayer.visibility = View.VISIBLE
            binding.allowedPlayers.visibility = View.VISIBLE
            binding.allowedPlayers.isNestedScrollingEnabled = true
            // Null players are dropped and everyone starts not allowed; addAll appends, so binding
            // twice lists players twice.
            adapter.items.addAll(game.players.filterNotNull().map { AllowedPlayer(false, it) })
        }

        if (invitation == null) return
        // The first requesting id is used. A missing invitation, id or nickname returns early and
        // leaves the default message.
        val lastUserId = invitation.requestingUserIds.firstOrNull() ?: return
        val requestingUserName = invitation.getUserNickname(lastUserId) ?: return
        binding.requestMessage.text = resources.getString(
            R.string.a_player_wants_to_follow_this_game, requestingUserName
        )
    }

    /**
     * Maps the checked radio button to an access level; null when none is checked.
     */
    val observationStatus: ObservationStatus?
        get() = when (binding.requestFollowingConsentGroup.checkedRadioButtonId) {
            R.id.all_the_games -> ObservationStatus.ALL_GAMES
            R.id.all_the_games_with_one_player -> ObservationStatus.ALL_GAMES_WITH_ONE_PLAYER
            R.id.deny_access -> ObservationStatus.NO_GAMES
            R.id.only_this_game -> ObservationStatus.ONE_GAME
            else -> null
        }

    /**
     * Players marked allowed, in list order, whatever radio option is checked.
     */
    val withPlayers: List<Player2>
        get() = adapter.items
            .map { if (it.allowed) it.player else null }
            .filterNotNull()

}
