/*
 * Draws one board cell: the board-type background, the letter or bonus label with its colour and
 * font, the point value, and, on the board's active cell, a pulsing tile with one pulsing
 * direction arrow. bindTile stores the adapter position and the owning board, sets the click
 * callback, then calls updateTile. updateTile can be called again on its own to refresh the cell,
 * and it reads the board and position saved by the last bindTile. Until bindTile runs, board is
 * null, so updateTile hides every arrow and stops every animation.
 */
package net.weltanex.belotescore.ui.custom

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.jallalor.BoardRenderer
import app.jallalor.Orientation
import app.jallalor.Tile
import app.ui.binding.CellSquareBinding
import app.game2.Game2
import app.text.TileTextUtils
import app.tiles2.BoardType
import app.tiles2.LetterFrequencyTables
import app.util2.SettingsStore
import app.util2.pulse
import net.weltanex.scrabbleassistant.R
import java.util.Locale
import javax.inject.Inject

class ScrabbleSquareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrabbleSquareViewBase(context, attrs, defStyleAttr) {

    /**
     * Must be injected before the first update of a cell with no letter, since that is when
     * displaySquareBonusLabels is first read; reading a lateinit property earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    val binding: CellSquareBinding = CellSquareBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Stays null until bindTile, and updateTile then takes the reset branch.
     */
    private var board: AScrabbleBoardView? = null

    /**
     * Compared with board.activePosition to decide whether this cell is the active one.
     */
    private var position: Int = RecyclerView.NO_POSITION

    /**
     * Read once on first use and cached, so a later settings change does not reach an existing
     * view.
     */
    private val displaySquareBonusLabels by lazy {
        SettingsStore.getSquareBonusLabels(sharedPreferences, resources)
    }

    fun bindTile(
        tileState: Tile,
        position: Int,
        board: AScrabbleBoardView,
        onItemClick: () -> Unit
    ) {
        this.position = position
        this.board = board

        // Replaces any listener from an earlier bind, so a recycled view calls only the latest
        // callback.
        this.setOnClickListener { onItemClick.invoke() }

        // The board's game may be null, which updateTile handles with defaults.
        updateTile(tileState, board.game)
    }

    fun updateTile(
        tileState: Tile,
        game: Game2?,
    ) {
        // Falls back to the grey square when there is no game.
        setBackgroundResource(
            game?.eBoardType?.boardDrawable ?: R.drawable.bg_square_grey
        )

        val context = context

        // ORIGINAL is used for the tile colour when there is no game.
        val boardType = game?.eBoardType ?: BoardType.ORIGINAL
        val tileColor = tileState.getTileColor(context, boardType)
        val displayLetter = tileState.displayLetter
        // A null displayLetter marks an empty cell, which is never treated as blank.
        val isTileBlank = (displayLetter != null) && TileTextUtils.isBlank(displayLetter)
        val letter = BoardRenderer.formatLetter(displayLetter)

        // Blank tiles get grey text and real letters get black, to tell them apart.
        binding.tile.setTextColor(if (isTileBlank) Color.GRAY else Color.BLACK)
        binding.tile.setBackgroundColor(tileColor)
        // With no letter, the text is the cell type's bonus label when that setting is on, or
        // empty otherwise.
        binding.tile.text = letter?.uppercase(Locale.getDefault())
            ?: if (displaySquareBonusLabels) context.getString(tileState.cellType.labelRes) else ""
        binding.tile.typeface = Typeface.create(
            when {
                displayLetter == null -> "sans-serif-light"
                isTileBlank -> "sans-serif-condensed"
                else -> "sans-serif-medium"
            },
            // Placed letters are bold, blank or not
            when {
                displayLetter == null -> Typeface.NORMAL
                TileTextUtils.isBlank(displayLetter) -> Typeface.BOLD
                else -> Typeface.BOLD
            }
        )

        // Looks up the letter in the game language's table: a missing letter or 0 points gives
        // empty text, and so does having no game.
        binding.tileValue.text = game?.eScrabbleLanguage
            ?.let { language ->

                val points = LetterFrequencyTables.tileMapFor(language)[displayLetter]?.points ?: 0

                points.takeIf { it != 0 }
            }?.toString() ?: ""

        // Each branch sets all three arrows, so a recycled view never keeps an arrow or animation
        // from its previous cell.
        board?.let {
            // A null activePosition means there is no active cell, so the cell is reset.
            if (it.activePosition != null && position == it.activePosition) {
                binding.tile.pulse(0.4f)
                when (it.orientation) {
                    Orientation.HORIZONTAL -> {
                        // Only the arrow that matches the board's text direction is shown.
                        if (it.isRTL) {
                            binding.horizontalDirectionRtl.visibility = View.VISIBLE
                            binding.horizontalDirectionRtl.pulse(0.4f, 1f)
                            binding.horizontalDirectionLtr.visibility = View.GONE
                            binding.horizontalDirectionLtr.clearAnimation()
                        } else {
                            binding.horizontalDirectionLtr.visibility = View.VISIBLE
                            binding.horizontalDirectionLtr.pulse(0.4f, 1f)
                            binding.horizontalDirectionRtl.visibility = View.GONE
                            binding.horizontalDirectionRtl.clearAnimation()
                        }

                        binding.verticalDirection.clearAnimation()
                        binding.verticalDirection.visibility = View.GONE
                    }

                    Orientation.VERTICAL -> {
                        binding.verticalDirection.visibility = View.VISIBLE
                        binding.verticalDirection.pulse(0.4f, 1f)
                        binding.horizontalDirectionLtr.clearAnimation()
                        binding.horizontalDirectionLtr.visibility = View.GONE
                        binding.horizontalDirectionRtl.clearAnimation()
                        binding.horizontalDirectionRtl.visibility = View.GONE
                    }

                    else -> {
                        binding.verticalDirection.clearAnimation()
                        binding.horizontalDirectionLtr.clearAnimation()
                        binding.horizontalDirectionRtl.clearAnimation()
                        binding.verticalDirection.visibility = View.GONE
                        binding.horizontalDirectionLtr.visibility = View.GONE
                        binding.horizontalDirectionRtl.visibility = View.GONE
                    }
                }
            } else {
                binding.tile.clearAnimation()
                binding.verticalDirection.visibility = View.GONE
                binding.verticalDirection.clearAnimation()
                binding.horizontalDirectionLtr.visibility = View.GONE
                binding.horizontalDirectionLtr.clearAnimation()
                binding.horizontalDirectionRtl.visibility = View.GONE
                binding.horizontalDirectionRtl.clearAnimation()
            }
        } ?: run {
            binding.tile.clearAnimation()
            binding.verticalDirection.visibility = View.GONE
            binding.verticalDirection.clearAnimation()
            binding.horizontalDirectionLtr.visibility = View.GONE
            binding.horizontalDirectionLtr.clearAnimation()
            binding.horizontalDirectionRtl.visibility = View.GONE
            binding.horizontalDirectionRtl.clearAnimation()
        }
    }
}
