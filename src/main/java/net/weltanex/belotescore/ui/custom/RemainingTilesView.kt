/*
 * Rebuilds a grid of tile views from per-letter remaining counts and derives three totals: used,
 * in-progress and still-to-play letters. Each RemainingTile gives its full set size
 * (langTile.count) and a recorded count, which may be null or negative. Recorded tiles get normal
 * views, and the rest of the set gets penalty views.
 */
package net.weltanex.belotescore.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.tiles2.RemainingTile
import app.ui.binding.CustomRemainingTilesBinding
import net.weltanex.belotescore.ui.custom.tile.MediumPenaltyTileView
import net.weltanex.belotescore.ui.custom.tile.MediumTileView
import kotlin.math.absoluteValue

class RemainingTilesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RemainingTilesViewBase(context, attrs, defStyleAttr) {

    private val binding = CustomRemainingTilesBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    fun setRemainingTiles(
        remainingLangTiles: List<RemainingTile>,
        letterPerTurn: Int,
        inProgressTurns: Int
    ) {
        // Clears the previous views first, so repeated calls don't pile up tiles.
        binding.remainingTiles.removeAllViews()
        var totalCount = 0
        var recordedCount = 0

        for (remainingTile in remainingLangTiles) {
            totalCount += remainingTile.langTile.count

            // A null count counts as zero for the totals, but draws no tiles at all.
            val remainingCount = remainingTile.count ?: 0
            // A negative count adds to the total instead. With langTile.count 9 and count -2,
            // totalCount grows by 11, recordedCount by 0, and 11 penalty tiles are drawn (9 minus
            // -2).
            if (remainingCount < 0) {
                totalCount += remainingCount.absoluteValue
            } else {
                recordedCount += remainingCount
            }
            // With langTile.count 9 and recorded 6, this draws 6 normal tiles and 3 penalty tiles.
            remainingTile.count?.let { recorded ->
                (0 until recorded)
                    .forEach {
                        val tileView = MediumTileView(context)
                        tileView.setTile(remainingTile.langTile)
                        binding.remainingTiles.addView(tileView)
                    }
                (0 until remainingTile.langTile.count - recorded)
                    .forEach {
                        val tileView = MediumPenaltyTileView(context)
                        tileView.setTile(remainingTile.langTile)
                        binding.remainingTiles.addView(tileView)
                    }
            }
        }

        // With totalCount 100 and recordedCount 40, usedLetters is 60.
        val usedLetters = totalCount - recordedCount
        binding.usedLetters.text = usedLetters.toString()
        // With 7 letters per turn and 2 turns in progress, this gives 14, capped at the 40
        // recorded letters. toPlay is then 40 - 14 = 26, and it never drops below 0.
        val inProgressLetters = (letterPerTurn * inProgressTurns).coerceAtMost(recordedCount)
        binding.inProgressLetters.text = inProgressLetters.toString()
        binding.toPlayLetters.text =
            (recordedCount - inProgressLetters).coerceAtLeast(0).toString()
    }
}
