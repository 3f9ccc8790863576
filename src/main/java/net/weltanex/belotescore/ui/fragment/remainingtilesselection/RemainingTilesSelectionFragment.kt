/*
 * Dialog for choosing the remaining tiles of a game on behalf of a player. newInstance stores the
 * player and game in the arguments. show records the result callback and any preselected tiles.
 * onViewCreated reads the arguments and asks the presenter to load the tiles. showRemainingTiles
 * builds one tile view per letter in the game language's table, kept in tileViews, and
 * updateTileCounts styles and wires each one. Tapping a letter calls presenter.addTile, and
 * addSelectedTile and removeTileAt maintain the selected row. Confirm dismisses the dialog and
 * hands presenter.getTiles() to the callback.
 */
package net.weltanex.belotescore.ui.fragment.remainingtilesselection

import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.ui.binding.FragmentRemainingTilesSelectionBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.weltanex.belotescore.base.ABaseDialogFragment
import app.view.BasePresenter
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.Player
import net.weltanex.belotescore.ui.custom.tile.BigTileView
import net.weltanex.scrabbleassistant.R
import app.tiles.RemainingTilesPresenter
import remainingtiles.RemainingTilesView
import app.tiles2.LetterCount
import app.tiles2.LetterFrequencyTables
import app.tiles2.RemainingTile
import app.util2.SettingsStore

@AndroidEntryPoint(ABaseDialogFragment::class)
class RemainingTilesSelectionFragment :
    Hilt_RemainingTilesSelectionFragment<FragmentRemainingTilesSelectionBinding, RemainingTilesView>(),
    RemainingTilesView {

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var presenter: RemainingTilesPresenter

    /**
     * Null unless show was called; while null, the confirm button does nothing.
     */
    private var onTilesChosen: ((List<LetterCount>) -> Unit)? = null
    /**
     * Set right after super.show, whose transaction is not run at once, so it is in place when
     * onViewCreated passes it to the presenter.
     */
    private var pendingRemainingTiles: List<LetterCount>? = null
    /**
     * LinkedHashMap keeps the order in which tiles were added, which is the iteration order of the
     * language table.
     */
    private var tileViews: MutableMap<LetterCount, BigTileView> = LinkedHashMap()

    override fun createViewModel(): RemainingTilesView = this

    fun getToolbar(): Toolbar? {
        return binding?.fragmentAppBar?.toolbar
    }

    /**
     * The index is a child position in the selected-tiles container, matching the index sent to
     * presenter.removeTile.
     */
    override fun removeTileAt(index: Int) {
        binding?.selectedTiles?.removeViewAt(index)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRemainingTilesSelectionBinding {
        return FragmentRemainingTilesSelectionBinding.inflate(inflater, container, false)
    }

    fun show(
        manager: FragmentManager,
        tag: String?,
        remainingTiles: List<LetterCount>?,
        onTilesChosen: (List<LetterCount>) -> Unit
    ) {
        super.show(manager, tag)
        this.onTilesChosen = onTilesChosen
        pendingRemainingTiles = remainingTiles
    }
    
    /**
     * Display the remaining tiles
     */
    override fun showRemainingTiles(game: Game, remainingLangTiles: List<RemainingTile>) {
        addTileViews(game)
        updateTileCounts(remainingLangTiles)
    }

    override fun clearSelection() {
    }

    override fun updateTileCounts(remainingTiles: List<RemainingTile>?) {
        // If the arguments hold no game, no tile view is styled or made clickable.
        arguments?.let { arguments ->
            if (Build.VERSION.SDK_INT >= 33) {
                arguments.getSerializable("GAME", Game::class.java)
            } else {
                arguments.getSerializable("GAME") as? Game
            }
        }?.let { game ->
            for ((tile, tileView) in tileViews) {
                // Example: a count of 2 gives an enabled style and a click that always adds. A
                // count of 0 gives a disabled style, and a click adds only when blocking
                // unavailable letters is off. A letter absent from the list is styled enabled but
                // handled like 0 on click.
                val remainingCount = remainingTiles.orEmpty().firstOrNull { it.langTile == tile }?.count
                tileView.setEnabledStyle((remainingCount ?: 1) > 0)
                // Each call replaces the listener, so the click guard uses the count from the
                // latest update.
                tileView.setOnClickListener {
                    if ((remainingCount ?: 0) > 0 || !SettingsStore.isBlockUnavailableLettersInput(sharedPreferences, resources)) {
                        presenter.addTile(tile, game)
                    }
                }
            }
        }
    }

    private fun addTileViews(game: Game) {
        for ((_, tile) in LetterFrequencyTables.tileMapFor(game.eScrabbleLanguage)) {

            val activity = activity
            val container = binding?.availableTiles
            // Tiles are only created while both the activity and the binding exist.
            if (activity != null && container != null) {
                val tileView = BigTileView(activity)
                tileView.setTile(tile)
                tileView.setSelected(false)
                tileViews[tile] = tileView
                container.addView(tileView)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.Theme_Score_Transparent_AlertDialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyWithLayoutParams(binding?.cardView)

        getToolbar()?.let {
            it.title = resources.getString(R.string.remaining_tiles)
            it.navigationIcon = context?.let { context ->
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_action_close_24px
                )
            }
            it.setNavigationOnClickListener { dismiss() }
        }

        val player = arguments?.let { arguments ->
            if (Build.VERSION.SDK_INT >= 33) {
                arguments.getSerializable("player", Player::class.java)
            } else {
                arguments.getSerializable("player") as? Player
            }
        }
        val game = arguments?.let { arguments ->
            if (Build.VERSION.SDK_INT >= 33) {
                arguments.getSerializable("GAME", Game::class.java)
            } else {
                arguments.getSerializable("GAME") as? Game
            }
        }

        if (game != null) {
            // A missing pending list is sent as empty, and nothing loads without a game.
            presenter.loadRemainingTiles(game, pendingRemainingTiles ?: emptyList())
        }

        binding?.confirm?.setOnClickListener {
            onTilesChosen?.let { onTilesChosen ->
                dismiss()
                onTilesChosen.invoke(presenter.getTiles())
            }
        }

        // The explanation text is filled in only when a player was passed.
        if (player != null) {
            // Set the explanation text
            binding?.remainingTilesSelectionExplanation?.setText(
                resources.getString(R.string.remaining_tiles_selection_instructions,
                    player.name
                )
            )
        }
    }

    override fun createPresenter(): BasePresenter {
        return presenter
    }

    override fun addSelectedTile(tile: LetterCount) {
        val container = binding?.selectedTiles
        if (container != null) {
            val tileView = BigTileView(container.context)
            tileView.setTile(tile)
            tileView.setRemovable {
                // The index is looked up at tap time because earlier removals shift positions.
                // With three tiles, removing the first moves the former third to index 1.
                val childIndex = container.indexOfChild(tileView)
                presenter.removeTile(childIndex)
            }
            container.addView(tileView)
        }
    }

    companion object {
        /**
         * The keys "player" and "GAME" must match the ones read in onViewCreated and
         * updateTileCounts.
         */
        fun newInstance(
            player: Player,
            game: Game
        ): RemainingTilesSelectionFragment {
            val dialogFragment = RemainingTilesSelectionFragment()
            val args = Bundle()
            args.putSerializable("player", player)
            args.putSerializable("GAME", game)
            dialogFragment.arguments = args
            return dialogFragment
        }
    }
}
