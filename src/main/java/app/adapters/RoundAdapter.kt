/*
 * Lists rounds that may contain null entries. Each row is bound with the round and the game
 * reached through that round's gamePlayer, and every holder receives the click callback.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CellPlayerBestMoveBinding
import app.ui.holder.RoundHolder
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.Round

class RoundAdapter(
    private val onItemClick: (Game, Round) -> Unit,
): RecyclerView.Adapter<RoundHolder>() {

    /**
     * A null list counts as zero rows, and a null entry still takes up a row but is never bound.
     */
    private var rounds: List<Round?>? = null

    override fun onBindViewHolder(holder: RoundHolder, position: Int) {
        bindHolder(holder, position)
    }

    fun bindHolder(holder: RoundHolder, position: Int) {
        // Indexing throws for a position outside the list, so the position must come from within
        // getItemCount. The game passed to the holder may be null.
        rounds?.let { list -> list[position]?.let { holder.bind(it.gamePlayer?.game, it) } }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoundHolder {
        return RoundHolder(
            CellPlayerBestMoveBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onItemClick,
        )
    }

    /**
     * The RecyclerView is not notified here, so the caller must refresh it after setting new
     * rounds.
     */
    fun setRounds(rounds: List<Round?>?) {
        this.rounds = rounds
    }

    override fun getItemCount(): Int = rounds?.size ?: 0
}
