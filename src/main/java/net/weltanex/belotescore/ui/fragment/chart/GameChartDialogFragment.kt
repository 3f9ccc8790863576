/*
 * Shows a game's score progress as a frameless line chart with one line per player, closed by
 * tapping anywhere. The game arrives serialized in the arguments from newInstance and is read back
 * in onCreate, and onViewCreated flattens every player's rounds into one list. buildChartDataSets
 * splits that list into batches. It turns each batch into per-player running totals with
 * addRoundScore and places them on the x axis with fillChartEntries, which carries each line's
 * last total forward. renderChart then puts the data sets into the MPAndroidChart view with touch
 * and most axis decoration turned off.
 */
package net.weltanex.belotescore.ui.fragment.chart

import android.app.Application
import android.os.Build
import android.os.Bundle
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.game2.Game2
import app.game2.ScrabbleRound
import app.ui.binding.GameChartBinding
import app.view.BasePresenter
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import java.util.TreeMap
import javax.inject.Inject
import net.weltanex.scrabbleassistant.R
import gamechart.GameChartPresenter
import gamechart.GameChartView
import gamechart.palette

/**
 * Acts as its own view interface: createViewModel returns this, and the injected presenter is
 * handed to the base class through createPresenter.
 */
class GameChartDialogFragment :
    Hilt_GameChartDialogFragment<GameChartBinding, GameChartView>(), GameChartView {
    @Inject
    lateinit var application: Application

    @Inject
    lateinit var presenter: GameChartPresenter

    companion object {
        /**
         * The "GAME" key must match the one read back in onCreate.
         */
        fun newInstance(game: Game2): GameChartDialogFragment {
            return GameChartDialogFragment().apply {
                arguments = Bundle().apply { putSerializable("GAME", game) }
            }
        }
    }

    override fun createViewModel(): GameChartView {
        return this
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): GameChartBinding {
        return GameChartBinding.inflate(inflater, container, false)
    }

    override fun createPresenter(): BasePresenter {
        return presenter
    }

    private var game: Game2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No frame plus a transparent theme, so only the layout's own drawing is visible.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_Score_Base_Transparent)
        game = arguments?.let {
            // API 33 added the typed getSerializable; older versions use the untyped one with a
            // safe cast, which yields null for a missing or mismatched value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("GAME", Game2::class.java)
            } else {
                it.getSerializable("GAME") as? Game2
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no game or no player list nothing is drawn, but the tap-to-dismiss listener below
        // is still set.
        game?.let {
            val gamePlayerList = it.gamePlayerList
            if (gamePlayerList != null) {
                // Rounds are appended player by player in list order, not interleaved by turn, so
                // each player's rounds form one consecutive run.
                val rounds = mutableListOf<ScrabbleRound>()
                gamePlayerList.forEach { gamePlayer ->
                    val set = gamePlayer.roundList ?: emptyList()
                    rounds += set
                }

                renderChart(buildChartDataSets(rounds))
            }
        }

        binding?.root?.setOnClickListener {
            dismiss()
        }
    }

    private fun buildChartDataSets(roundList: List<ScrabbleRound>): List<LineDataSet> {
        val dataSets = mutableListOf<LineDataSet>()
        val game = game
        if (game != null) {
            // Starts at 1 because x = 0 holds the (0, 0) point each line begins with.
            var numberPlayed = 1

            // playerId -> chart entries
            val playerMap = TreeMap<Int, ArrayList<Entry>>()
            // Only players with a non-null player object get lines; rounds of other ids still
            // widen a batch but draw nothing.
            val playerSet = mutableSetOf<Int>()
            game.gamePlayerList?.forEach {
                val player = it.player
                if (player != null) {
                    val playerId = player.playerId
                    playerMap[playerId] = arrayListOf()
                    playerMap[playerId]?.add(Entry(0f, 0f))
                    playerSet += playerId
                }
            }

            // Marks the players seen in the current batch. A batch ends when a round comes from a
            // player already in it who is not the player of the previous round.
            val duplicatePlayerFlag = SparseBooleanArray()
            val scoreMap = mutableMapOf<Int, ArrayList<Int>>()
            var previousPlayerId : Int? = -1
            roundList.forEach {
                // Rounds without a player id are grouped under -2.
                val playerId = it.playerId ?: -2
                if (duplicatePlayerFlag.get(
                        playerId,
                        false
                    ) && playerId != previousPlayerId
                ) {
                    // Flushes the finished batch first, then starts the new batch with this round,
                    // so its score becomes the first running total there.
                    numberPlayed = fillChartEntries(scoreMap, playerSet, playerMap, numberPlayed)
                    duplicatePlayerFlag.clear()
                    scoreMap.clear()
                    duplicatePlayerFlag.put(playerId, true)
                    addRoundScore(scoreMap, playerId, it)
                } else {
                    addRoundScore(scoreMap, playerId, it)
                    duplicatePlayerFlag.put(playerId, true)
                }
                previousPlayerId = playerId
            }
            // The last batch is flushed with isFinal, giving players absent from it a point at the
            // final x; the returned x is not needed.
            fillChartEntries(scoreMap, playerSet, playerMap, numberPlayed, true)

            game.gamePlayerList?.forEach {
                val player = it.player
                if (player != null) {
                    // Colors follow the player's position in gamePlayerList, so palette() must
                    // hold an entry for each position.
                    val i : Int = game.gamePlayerList?.indexOf(it) ?: 0
                    val color = palette()[i]
                    val set = LineDataSet(playerMap[player.playerId], player.playerName)
                    set.apply {
                        setColor(color)
                        setCircleColor(color)
                        setDrawCircles(true)
                        setDrawCircleHole(false)
                        lineWidth = 3f
                        setDrawValues(false)
                    }
                    dataSets.add(set)
                }
            }
        }
        return dataSets

    }

    /**
     * Leaves only the lines and the legend visible; invalidate() redraws the view with the new
     * data.
     */
    private fun renderChart(dataSets: List<LineDataSet>) {
        binding?.gameLineChart?.apply {
            setTouchEnabled(false)
            data = LineData(dataSets)
            setDrawGridBackground(false)
            xAxis?.setDrawLabels(false)
            xAxis?.setDrawGridLines(false)
            xAxis?.setDrawAxisLine(false)
            description?.isEnabled = false
            setGridBackgroundColor(ContextCompat.getColor(context,R.color.colorSurface))
            val axisR = getAxis(YAxis.AxisDependency.RIGHT)
            axisR.setDrawLabels(false)
            axisR.setDrawAxisLine(false)
            getAxis(YAxis.AxisDependency.LEFT)?.apply {
                gridColor = ContextCompat.getColor(context,R.color.colorSurface)
                setDrawLabels(false)
                textSize = 12f
                textColor = ContextCompat.getColor(context,R.color.colorOnSurfaceVariant)
            }
            legend.apply {
                isWordWrapEnabled = true
                textSize = 12f
                form = Legend.LegendForm.CIRCLE
                textColor = ContextCompat.getColor(context, R.color.colorOnSurfaceVariant)
            }
            invalidate()
        }
    }

    /**
     * Converts one batch into chart points and returns the next free x. Each player's list is
     * right-aligned, so its last point lands at numberPlayed + maxSize - 1, and every y is offset
     * by the last y already on that player's line. Example: numberPlayed 1, A [10, 15], B [7]
     * gives maxSize 2; A gets (1, 10) and (2, 15), B gets (2, 7), and 3 is returned.
     */
    private fun fillChartEntries(
        scoreMap: MutableMap<Int, ArrayList<Int>>,
        playerSet: MutableSet<Int>,
        playerMap: TreeMap<Int, ArrayList<Entry>>,
        numberPlayed: Int,
        isFinal: Boolean = false
    ): Int {
        // align the entries of each player on the highest number of scores in this batch
        val maxSize = scoreMap.values.maxOfOrNull { it.size } ?: 0
        val newNumberPlayed = numberPlayed + maxSize
        playerSet.forEach { playerId ->
            if (scoreMap[playerId] == null) {
                scoreMap[playerId] = arrayListOf()
            }
            val entries = scoreMap[playerId]!!.mapIndexed { index, i ->
                Entry(
                    (numberPlayed + index + (maxSize - (scoreMap[playerId]?.size ?: 0))).toFloat(),
                    i.toFloat()
                )
            }.toMutableList()
            // In a non-final batch, absent players get no point; in the final one they get a point
            // at the last x that holds their previous total.
            if ((isFinal) && entries.isEmpty()) {
                entries.add(Entry((newNumberPlayed - 1).toFloat(), 0f))
            }
            // Last y on the line so far, or 0 for an unknown player; the (0, 0) start point makes
            // the first batch add 0.
            val previousPlayedScore = playerMap[playerId]?.let {
                val lastScore = playerMap[playerId]?.lastIndex?.let { it1 -> it.getOrNull(it1) }
                val lastScoreY = lastScore?.y?.toInt() ?: 0
                lastScoreY
            } ?: 0

            playerMap[playerId]?.let {
                // entry.apply changes y in place, turning batch totals into game totals.
                it.addAll(entries.map { entry ->
                    entry.apply { y += previousPlayedScore }
                })
            }
        }
        return newNumberPlayed
    }

    /**
     * Appends the player's running total within the current batch; scores 10 then 5 give [10, 15].
     */
    private fun addRoundScore(
        scoreMap: MutableMap<Int, ArrayList<Int>>,
        playerId: Int,
        it: ScrabbleRound
    ) {
        // get existing
        val currentValues = scoreMap.getOrPut(playerId) { arrayListOf() }
        // On an empty list lastIndex is -1, so getOrNull gives null and the total starts from 0.
        val previousValue = currentValues.getOrNull(currentValues.lastIndex)
        val previousScore = previousValue ?: 0
        val currentScore = previousScore + it.score
        currentValues.add(currentScore)
    }
}
