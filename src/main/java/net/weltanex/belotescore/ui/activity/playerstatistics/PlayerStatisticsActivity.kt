/*
 * Shows a player's statistics screen and handles its menu actions. On creation it reads the game
 * count from the launching intent and writes it, as a plural string, into the first indicator.
 * Delete and edit open dialogs. Merge asks the presenter for the player list, and when the
 * presenter reports onPlayerMerged the activity sets result code 100 and finishes. The lazily
 * built loading dialog is the adHelper that the presenter uses for progress and error messages.
 */
package net.weltanex.belotescore.ui.activity.playerstatistics

import android.os.Bundle
import android.view.MenuItem
import app.ui.binding.PlayerStatisticsBinding
import app.ui.host.LoadingDialog
import app.ui.host.LoadingIndicator
import app.view.BasePresenter
import net.weltanex.belotescore.data.models.Player
import net.weltanex.scrabbleassistant.R

class PlayerStatisticsActivity : Hilt_PlayerStatisticsActivity(), PlayerStatisticsView {


    private var gameCount = 0
    /**
     * Lazy, so the dialog is built only when adHelper is first requested, once the activity exists
     * as its context.
     */
    private val loadingDialog by lazy { LoadingDialog(this, false) }
    override fun getAdHelper(): LoadingIndicator = loadingDialog
    override val isSinglePlayerMode: Boolean = false
    override val titleResId: Int get() = R.string.player_ad_unit_id

    override val view: PlayerStatisticsView get() = this
    override val basePresenter: BasePresenter get() = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra gives 0, so the text uses the plural form for 0 with the number 0.
        gameCount = intent.getIntExtra("player_game_count", 0)
        (binding as PlayerStatisticsBinding?)?.playerIndicator1?.text = resources.getQuantityString(R.plurals.games_count, gameCount, gameCount)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            R.id.menu_delete_player -> showDeletePlayerDialog()

            // Merge starts by loading the player list for this id. If playerId is null,
            // nothing happens, but the item is still reported as handled.
            R.id.menu_merge_player -> playerId?.let { presenter.loadPlayerList(it.toInt()) }

            R.id.menu_player_edit -> showEditPlayerDialog()

            android.R.id.home -> supportFinishAfterTransition()

            else -> return super.onOptionsItemSelected(item)
        }
        // Every matched branch ends here as handled; only unmatched items return super's answer
        // early.
        return true
    }

    override fun onPlayerMerged(masterPlayer: Player) {
        // Result code 100 reaches the caller only through a completed merge.
        setResult(100)
        supportFinishAfterTransition()
    }
}
