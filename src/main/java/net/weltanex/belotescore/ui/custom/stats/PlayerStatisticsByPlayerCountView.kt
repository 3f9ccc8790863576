/*
 * Shows one player count's statistics: a heading, the maximum score and a pie chart of how often
 * each ranking position occurred. bindRankingCount is the entry point. With no ranking counts it
 * hides the view; otherwise it fills the texts, calls renderChart and shows the view. renderChart
 * picks an icon, turns each ranking count into a slice and styles the data set and the chart.
 * Slice colours are built once per view from the primary colour and reused on every render.
 */
package net.weltanex.belotescore.ui.custom.stats

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import app.ui.binding.CustomPlayerStatisticsByPlayerCountBinding
import app.util2.appear
import app.util2.disappear
import app.util2.format
import app.util2.widthDp
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import game.ranking.RankingCountByPlayerCount
import net.weltanex.scrabbleassistant.R

class PlayerStatisticsByPlayerCountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Builds four shades that all share colorPrimary's red, green and blue, with alpha falling
         * 255, 223, 192, 159. A data set with more than four slices takes colours from the start
         * of the list again.
         */
        private fun buildPieColors(context: Context): List<Int> {
            val baseColor = ContextCompat.getColor(context, R.color.colorPrimary)
            val alphas = arrayOf(255, 223, 192, 159) // Solid to light
            return (List(4) { i ->
                Color.argb(
                    alphas[i],
                    Color.red(baseColor),
                    Color.green(baseColor),
                    Color.blue(baseColor)
                )
            })
        }
    }

    /**
     * Inflated into this view when it is constructed, so the child views exist before any bind
     * call.
     */
    val binding = CustomPlayerStatisticsByPlayerCountBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Lazy, so the colour lookup runs on the first render and then stays fixed for this view.
     */
    private val pieColors: List<Int> by lazy { buildPieColors(context) }

    fun bindRankingCount(rankingCount: RankingCountByPlayerCount) {
        // With an empty list the view is only hidden, and text and chart from an earlier bind stay
        // as they were.
        if (rankingCount.rankingCounts.isNotEmpty()) {
            binding.gamesWithNPlayers.text =
                resources.getString(
                    R.string.games_with_n_players,
                    rankingCount.playerCount.toString()
                )
            binding.maxScore.text = rankingCount.maxScore.toString()

            renderChart(rankingCount)

            // Shown only after the texts and chart are filled in.
            appear()
        } else {
            disappear()
        }
    }

    private fun renderChart(rankingCount: RankingCountByPlayerCount) {
        // Only 2, 3 and 4 players have an icon; for any other count the icon from an earlier bind
        // stays.
        val playerCountIcon = when (rankingCount.playerCount) {
            2 -> R.drawable.ic_2_players
            3 -> R.drawable.ic_3_players
            4 -> R.drawable.ic_4_players
            else -> null
        }
        playerCountIcon?.let(binding.gamesWithNPlayersIcon::setImageResource)

        // The lambda parameter shadows the outer rankingCount. Each slice's size is its percentage
        // and its label is the formatted position.
        val pieEntries = rankingCount.rankingCounts.map { rankingCount ->
            PieEntry(
                rankingCount.percentage,
                rankingCount.position.format(resources)
            )
        }

        // Data set styling: spacing, value text size and color, slice colors, value formatter
        val pieDataSet = PieDataSet(
            pieEntries,
            ""
        ).apply {
            sliceSpace = 3f
            // Value text scales with screen width: a 360 dp wide screen gives 360 / 40 = 9, then
            // capped at 16.
            valueTextSize = (resources.displayMetrics.widthDp / 40f).coerceAtMost(16f)
            valueTextColor = ContextCompat.getColor(context, R.color.colorSurface)
            setColors(pieColors)
            // Truncates slice values, so 33.9 is drawn as 33.
            valueFormatter = WholeNumberFormatter()
        }

        val pieData = PieData(pieDataSet)

        binding.positionChart.apply {
            // Safe calls leave these settings alone when the chart returns no legend or
            // description.
            legend?.isEnabled = false
            description?.isEnabled = false

            data = pieData

            setHoleColor(ContextCompat.getColor(context, android.R.color.transparent))

            // Label text scales the same way: 360 dp / 32 = 11.25, capped at 12.
            setEntryLabelTextSize((resources.displayMetrics.widthDp / 32f).coerceAtMost(12f))
            setEntryLabelTypeface(Typeface.DEFAULT_BOLD)
            setEntryLabelColor(ContextCompat.getColor(context, R.color.colorSurfaceVariant))

            // The chart is display only, so touches neither highlight nor rotate slices.
            setTouchEnabled(false)
            // The hole radius of 40 and the transparent ring of 48 are percentages of the pie's
            // radius, which leaves a thin translucent band around the hole.
            setHoleRadius(40f)
            setTransparentCircleRadius(48f)

            setEntryLabelColor(ContextCompat.getColor(context, R.color.colorSurface))

            // Forces a redraw so the new data appears at once.
            invalidate()
        }
    }
}
