/*
 * Shows a list of players to pick a merge target from, with an instruction line that names the
 * player being merged. The caller passes that player and the candidates to setPlayersToMergeWith.
 * It later reads the choice back with getSelectedPlayer, which asks the shared
 * PlayerSelectAdapter.
 */
package net.weltanex.belotescore.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import app.adapters.PlayerSelectAdapter
import app.ui.binding.CustomPlayerSelectorBinding
import net.weltanex.belotescore.data.models.Player
import net.weltanex.scrabbleassistant.R

class PlayerToMergeSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding = CustomPlayerSelectorBinding.inflate(LayoutInflater.from(context), this)
    private val adapter = PlayerSelectAdapter()

    init {
        orientation = VERTICAL
        binding.players.adapter = adapter
        // Lets the list scroll cooperatively when this view sits inside another scrolling
        // container.
        binding.players.isNestedScrollingEnabled = true
    }

    fun setPlayersToMergeWith(
        player: Player,
        players: List<Player>
    ) {
        // The adapter gets the new list and then a full refresh, so every row rebinds.
        adapter.updatePlayers(players)
        adapter.notifyDataSetChanged()
        binding.instructions.text =
            resources.getString(R.string.select_player_to_merge_with, player.name)
    }

    /**
     * Nullable: the result is whatever the adapter reports as selected.
     */
    fun getSelectedPlayer(): Player? =
        adapter.getSelectedPlayer()
}
