/*
 * Shows one finished or running game in the history list: its creation date, a finished marker,
 * its players sorted by position in a nested list, and a rendered board bitmap. bindRound stores
 * the game in selectedGame, and replayGame later reads it to ask the history fragment for an edit
 * confirmation. Tapping the cell calls displayGame through onMoreClick and expandMore.
 */
package app.ui.holder

import android.content.SharedPreferences
import android.view.View
import app.jallalor.BoardRenderer
import app.ui.util.dpToPx
import app.game2.Game2
import app.game2.GamePlayer2
import app.tiles2.GameStatus
import app.ui.binding.CellGameHistoryBinding
import net.weltanex.belotescore.ui.fragment.history.GameHistoryFragment
import app.adapters.GamePlayerPagerAdapterFactory
import java.text.SimpleDateFormat
import java.util.Locale

class GameHistoryViewHolder2(
    binding: CellGameHistoryBinding,
    sharedPreferences: SharedPreferences
) : GameHistoryViewHolder(binding) {
    override fun getMenuResId(): Int = net.weltanex.scrabbleassistant.R.menu.menu_game_history
    private val playerAdapter = GamePlayerPagerAdapterFactory()
    /**
     * The pattern gives the day, the abbreviated month and a two-digit year in the device locale.
     * The formatter is built once per holder and reused on every bind.
     */
    protected val dateFormat: SimpleDateFormat = SimpleDateFormat("d MMM yy", Locale.getDefault())

    init {
        // The nested player list does not join nested scrolling with the outer history list.
        binding.playersRecyclerView.isNestedScrollingEnabled = false
        binding.historyCell.setOnClickListener { view -> onMoreClick(view) }
    }

    private fun onMoreClick(view: View) {
        expandMore()
    }

    private fun expandMore() {
        displayGame()
    }

    override fun getAnchorView(): View = binding.moreContainer

    override fun replayGame() {
        // The value is copied to a local so that the null check holds for the call below.
        val selectedGame = selectedGame
        if (selectedGame != null) {
            val fragment: GameHistoryFragment? = findHistoryFragment()
            // If no history fragment is found, the tap does nothing.
            fragment?.showEditConfirmation(selectedGame)
        }
    }

    override fun bind(item: Any?) {
        // Any item that is not a Game2 makes the cast throw.
        bindRound(item as Game2)
    }

    fun bindRound(g: Game2) {
        selectedGame = g
        val playersRecyclerView = binding.playersRecyclerView
        playersRecyclerView.adapter = playerAdapter
        // Layout and scroll calls are held back on the nested list while it is suppressed.
        playersRecyclerView.suppressLayout(true)
        binding.gameDate.text = dateFormat.format(g.creationDate)
        // status is used as an index into GameStatus entries. IN_PROGRESS hides the marker but
        // keeps its space, and FINISHED shows it.
        binding.finished.visibility = when (GameStatus.entries[g.status]) {
            GameStatus.IN_PROGRESS -> View.INVISIBLE
            GameStatus.FINISHED -> View.VISIBLE
        }

        // A null player list stays null and is passed to setItems as it is.
        val players = g.gamePlayerList
            ?.sortedWith(PositionComparator())?.toList()
        playerAdapter.setItems(players)
        val res = itemView.resources
        // 6.5 dp is converted to pixels and truncated. At a density of 2 this gives 13 px, which
        // is the size passed to renderBoard.
        val size = dpToPx(res, 6.5f).toInt()
        val scoreBoardImage = BoardRenderer.renderBoard(size, g, g.eBoardType)
        binding.scoreBoard.setImageBitmap(scoreBoardImage)
    }

    /**
     * Orders players by position in ascending order.
     */
    class PositionComparator : Comparator<GamePlayer2> {

        override fun compare(lhs: GamePlayer2, rhs: GamePlayer2): Int {
            return compareValues(lhs.position, rhs.position)
        }

    }
}
