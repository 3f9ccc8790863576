/*
 * Base for history rows that open a popup menu from an anchor view chosen by the subclass, with
 * menu contents from getMenuResId. Menu actions display, replay or delete selectedGame. Display
 * and delete reach the GameHistoryFragment found by searching the activity's fragments, and delete
 * asks for confirmation first. While selectedGame is null, display and delete do nothing.
 */
package app.ui.holder

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import app.ui.binding.CellGameHistoryBinding
import app.game2.Game2
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.ui.custom.PictureDialogBuilder
import net.weltanex.belotescore.ui.fragment.history.GameHistoryFragment
import net.weltanex.scrabbleassistant.R
import app.util2.findAppCompatActivity
import java.text.SimpleDateFormat
import java.util.Locale

abstract class GameHistoryViewHolder(protected val binding: CellGameHistoryBinding) : BindableViewHolder(binding.root) {

    private val dateFormat = SimpleDateFormat("dd MMM", Locale.getDefault())
    protected var selectedGame: Game2? = null

    init {
        // The click listener is attached only if the item context leads to an AppCompatActivity;
        // otherwise the anchor stays inert.
        itemView.context?.findAppCompatActivity()?.let { activity ->
            getAnchorView()?.setOnClickListener { view -> showPopupMenu(activity, this, view) }
        }
    }

    abstract fun getAnchorView(): View?

    abstract fun getMenuResId(): Int
    abstract fun replayGame()

    private fun showPopupMenu(
        activity: AppCompatActivity,
        viewHolder: GameHistoryViewHolder,
        view: View
    ) {
        val popupMenu = PopupMenu(activity, view)
        popupMenu.menuInflater.inflate(viewHolder.getMenuResId(), popupMenu.menu)
        // The display entry reads "display" for a terminated game and "resume" otherwise,
        // including when no game is selected.
        popupMenu.menu.findItem(R.id.menu_game_display)?.let { it.title =
            viewHolder.itemView.resources.getString(
                if (selectedGame?.isTerminated() == true) { R.string.display_this_game} else {R.string.resume_this_game}
            ) }
        popupMenu.setOnMenuItemClickListener { item ->
            when(item.itemId) {
                R.id.menu_game_display -> {
                    displayGame()
                }
                R.id.menu_game_replay -> {
                    replayGame()
                }
                R.id.menu_game_delete -> {
                    // Deletion happens only from the Yes button; the No button has no action
                    // attached.
                    val dialog = PictureDialogBuilder(activity, 320)
                        .setIcon(R.drawable.ic_action_delete_24px, R.string.delete, R.string.delete_a_game_question)
                        .addButton(R.string.no)
                        .addButton(R.string.yes, {
                            onDeleteConfirmed(viewHolder)
                        })
                        .build()
                    dialog.show()
                }
            }
            // Returning true marks every click as handled, even for ids not matched above.
            true
        }
        popupMenu.show()
    }

    private fun onDeleteConfirmed(viewHolder: GameHistoryViewHolder) {
        viewHolder.deleteGame()
    }

    protected fun displayGame() {
        // The cast requires selectedGame to be a Game at runtime; otherwise it throws.
        selectedGame?.let { game ->
            findHistoryFragment()?.openGame(game as Game)
        }
    }
    private fun deleteGame() {
        selectedGame?.let { game ->
            findHistoryFragment()?.updateGame(game as Game)
        }
    }

    // The history list is a child fragment of the home (game management) fragment.
    protected fun findHistoryFragment(): GameHistoryFragment? {
        // Searches one level deep, through the child fragments of each top-level fragment, and
        // returns the first GameHistoryFragment, or null if there is none.
        return itemView.context?.findAppCompatActivity()
            ?.supportFragmentManager
            ?.fragments?.flatMap { it.childFragmentManager.fragments }
            ?.find { it is GameHistoryFragment }
                as? GameHistoryFragment
    }
}
