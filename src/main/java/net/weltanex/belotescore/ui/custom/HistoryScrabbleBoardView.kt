/*
 * Board that shows the game as it stood at a chosen round. applyTileHistory clears every square,
 * then replays earlier rounds' letters onto their positions. When ecological play is enabled,
 * tapping a blank tile in an unfinished game opens a dialog to give it a letter and player. The
 * chosen tile is passed to onBlankTileToRecycle. A global layout listener keeps the board square
 * and rebuilds squares only when its side changes.
 */
package net.weltanex.belotescore.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver
import app.jallalor.Tile
import net.weltanex.belotescore.data.models.GamePlayer
import app.game2.ScrabbleRound
import app.tiles2.RoundType
import net.weltanex.scrabbleassistant.R
import app.text.TileTextUtils
import app.util2.isEcologicalScrabbleEnabled

class HistoryScrabbleBoardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HistoryScrabbleBoardViewBase(context, attrs, defStyleAttr) {

    override var ratio: Double = 0.96

    /**
     * Receives the blank tile with its new letter already assigned, plus the chosen player or
     * null.
     */
    var onBlankTileToRecycle: ((Tile, GamePlayer?) -> Unit)? = null
    override var readOnly: Boolean = false

    fun applyTileHistory(
        history: List<ScrabbleRound>?,
        roundPosition: Int,
        roundNumber: Int
    ): AScrabbleBoardView {
        // Clearing first means stepping back in history removes later tiles, and a null history
        // leaves an empty board.
        for (tile in tilesState.tiles) {
            tile.assignedLetter = null
            tile.letter = null
        }
        if (history == null) {
            return this
        }
        history.forEachIndexed { index, round ->
            if (index < roundPosition && round.type != RoundType.SUCCESSFUL_CHALLENGE.id) {
                round.tilesPositionList?.forEachIndexed { j, pos ->
                    val letter = round.tileList?.get(j)
                    // The last argument is true only for the round whose index equals roundNumber,
                    // which flags its tiles.
                    tilesState.tiles[pos]
                        .place(letter, index, index == roundNumber)
                }
            }
        }
        return this
    }

    override fun onSquareTapped(position: Int) {
        if (sharedPreferences.isEcologicalScrabbleEnabled(resources)) {
            val game = game ?: return
            if (game.isTerminated()) return
            val tile = tilesState.tiles.getOrNull(position) ?: return
            // Only blank tiles can be given a recycled letter.
            if (!TileTextUtils.isBlank(tile.displayLetter)) return
            val viewDialog = EcologicalScrabbleChoiceView(context)
            val dialogBuilder = PictureDialogBuilder(context).apply {
                setViews(
                    R.drawable.ic_recycling,
                    R.string.round_recycle_tile,
                    DialogIconSize.DEFAULT,
                    viewDialog
                )
                setCancelable(false)
                addButton(android.R.string.cancel)
                addButton(
                    android.R.string.ok,
                    {
                        // With no letter selected, OK does nothing and the dialog stays open.
                        val blankTile = tile
                        val selectedLetter = viewDialog.getSelectedLangTile()
                        if (selectedLetter != null) {
                            blankTile.assignedLetter = selectedLetter.letter
                            onBlankTileToRecycle?.invoke(blankTile, viewDialog.getSelectedGamePlayer())
                            dialog?.dismiss()
                        }
                    },
                    false
                )
            }
            dialogBuilder.build().show()
            viewDialog.populateTiles(
                this.game,
                dialogBuilder.findViewById(1),
                tile.displayLetter
            )
        }
    }

    override val observer: ViewTreeObserver.OnGlobalLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener {
            updateSizeFromLayout(this)
        }

    init {
        viewTreeObserver.addOnGlobalLayoutListener(observer)
    }

    private fun updateSizeFromLayout(view: HistoryScrabbleBoardView) {
        with(view) {
            val diff = minOf(measuredWidth, measuredHeight).toDouble()
            // Skipping an equal side avoids rebuilding squares on each pass; 1080 by 1600 gives a
            // side of 1080.
            if (diff == size) return
            size = diff
            rebuildSquares()
        }
    }

}
