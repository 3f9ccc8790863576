/*
 * RecyclerView adapter for a list of games; every row holder receives the shared preferences.
 * setGames swaps the list through a DiffUtil update, and the editable flag shows or hides each
 * row's anchor view when the row is bound.
 */
package app.adapters

import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CellGameHistoryBinding
import app.ui.holder.GameHistoryViewHolder2
import net.weltanex.belotescore.data.models.Game

class GameListAdapter2(private val sharedPreferences: SharedPreferences) :
    RecyclerView.Adapter<GameHistoryViewHolder2>() {

    val games: MutableList<Game> = mutableListOf()
    /**
     * Read only in onBindViewHolder, so a change reaches rows only as they are next bound;
     * setIsEditable does not refresh visible rows.
     */
    private var isEditable = false

    /**
     * An editable list shows each game's menu (display, replay, delete).
     */
    fun setIsEditable(editable: Boolean) {
        isEditable = editable
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameHistoryViewHolder2 =
        GameHistoryViewHolder2(
            CellGameHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            sharedPreferences
        )

    override fun onBindViewHolder(holder: GameHistoryViewHolder2, position: Int) {
        games.getOrNull(position)?.let(holder::bindRound)
        // Set on every bind, so a recycled row never keeps the visibility it had for its previous
        // game.
        holder.getAnchorView().visibility = if (isEditable) View.VISIBLE else View.GONE
    }

    override fun getItemCount(): Int = games.size

    override fun getItemId(position: Int): Long =
        games.getOrNull(position)?.gameId?.toLong() ?: position.toLong()

    fun setGames(newGames: List<Game>) {
        // The diff is computed while games still holds the old rows, before they are cleared and
        // replaced.
        val diffUtilResult = DiffUtil.calculateDiff(GameDiffCallback(games, newGames))
        games.clear()
        games.addAll(newGames)
        diffUtilResult.dispatchUpdatesTo(this)
    }
}
