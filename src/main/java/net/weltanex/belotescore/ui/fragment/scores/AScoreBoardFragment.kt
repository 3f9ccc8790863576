package net.weltanex.belotescore.ui.fragment.scores

import app.adapters.GamesAdapter
import android.app.Application
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ScrabbleScoreBinding
import app.game2.Game2
import app.game2.GamePlayer2
import javax.inject.Inject
import net.weltanex.belotescore.base.ABaseFragment
import net.weltanex.belotescore.data.models.GamePlayer
import net.weltanex.belotescore.ui.activity.scoreboard.AScrabbleScoreBoardActivity
import net.weltanex.belotescore.ui.custom.TurnTimer
import app.view.BoardView as MvpView
import app.tiles2.TimerMode
import app.ui.util.isTablet

/**
 * Shared score table. Subclasses supply the presenter, the compact flag and how scores are
 * reloaded.
 */
abstract class AScoreBoardFragment<P : ScoreBoardView, V : MvpView> :
    ABaseFragment<ScrabbleScoreBinding, V>(), MvpView {
    //region COMPONENTS
    @Inject
    lateinit var app: Application
    //endregion

    //region COMPONENT INSTANCE FIELDS
    private var adapter: GamesAdapter? = null
    private var turnTimer: TurnTimer? = null
    private var chessTimers: Array<TurnTimer>? = null
    /**
     * Guards showScores so timers and rows are built once per configuration. It is cleared on
     * configuration change and when the view is created, so they are rebuilt for the new view.
     */
    private var initialized = false
    ///endregion

    //region FIELD ACCESSORS

    /**
     * Get the game of the hosting score board activity
     * @return  The game, or null when unavailable
     */
    private val currentGame: Game2?
        get() {
            val scoreBoardActivity = scoreBoardActivity
            // Null while detached, when the host is not an AScrabbleScoreBoardActivity, or when it
            // has no presenter3. Timer callbacks then do nothing.
            return scoreBoardActivity?.presenter?.round
        }

    /**
     * Get the score board activity
     * @return  The score board activity
     */
    private val scoreBoardActivity: AScrabbleScoreBoardActivity<*, *>?
        get() = activity as? AScrabbleScoreBoardActivity<*, *>

    /**
     * Gets presenter.
     * @return the value of presenter
     */
    abstract val presenter: P

    /**
     * Gets turnTimer.
     * @return the value of turnTimer
     */
    fun getTurnTimer(): TurnTimer? {
        return turnTimer
    }

    /**
     * Gets adapter.
     * @return the value of adapter
     */
    fun getAdapter(): GamesAdapter? {
        return adapter
    }
    //endregion

    //region ABSTRACT METHODS
    /**
     * Reload the scores
     */
    abstract fun reloadScores()

    /**
     * Get compact
     * @return true if compact
     */
    abstract fun isCompact(): Boolean
    //endregion

    //region CALLBACK METHODS
    /**
     * Toggle the turn timer
     */
    private fun toggleGameTimer(isRunning: Boolean, timerValue: Long) {
        val game = currentGame
        if (game != null) {
            presenter.toggleTimer(game, isRunning, timerValue, null)
        }
    }

    /**
     * Toggle the chess timer.
     *
     * @param index         The participant index
     * @param isRunning     Is the timer running?
     * @param timerValue    The timer value
     */
    private fun toggleChessTimer(index: Int, isRunning: Boolean, timerValue: Long) {
        val game = currentGame
        if (game != null) {
            presenter.toggleTimer(game, isRunning, timerValue, index)
        }
    }
    //endregion

    //region UI LOGIC
    /**
     * Init the timers and the score rows for the game
     * @param playerCount   The number of players
     */
    private fun initRecyclerViews(playerCount: Int) {
        turnTimer = TurnTimer(app, TimerMode.PER_TURN)
        // One chess timer per player, indexed in the same order as the sorted players in
        // showScores.
        chessTimers = Array(playerCount) { TurnTimer(app, TimerMode.CHESS_STYLE) }
        turnTimer?.setStateCallback { isRunning: Boolean, timerValue: Long -> toggleGameTimer(isRunning, timerValue)
         }
        // Each callback captures its own index i, so the presenter knows which participant's timer
        // changed.
        chessTimers?.forEachIndexed { i, chessTimer ->
            chessTimer.setStateCallback { isRunning: Boolean, timerValue: Long -> toggleChessTimer(i, isRunning, timerValue)
            }
        }

        // setup rows
        val orientation = this.resources.configuration.orientation
        // The last flag is true on phones, and on tablets only for three players in portrait. That
        // is exactly the case that gets the single-column list below.
        adapter = GamesAdapter(
            turnTimer!!,
            chessTimers!!,
            this.isCompact(),
            !isTablet(resources)
                    || (playerCount == 3) && (orientation == Configuration.ORIENTATION_PORTRAIT)
        )
        adapter!!.setHasStableIds(true)
        binding?.scores?.adapter = adapter
        binding?.scores?.setHasFixedSize(true)
        val layoutManager: LinearLayoutManager
        if ((isTablet(this.resources))
            && (playerCount != 3 || orientation != Configuration.ORIENTATION_PORTRAIT)) {
            // Examples: three players in landscape gives 3 columns, four in landscape gives 4, and
            // every other tablet case gives 2.
            var spanCount = 2
            if (playerCount == 3 && orientation == Configuration.ORIENTATION_LANDSCAPE) spanCount = 3
            else if (playerCount == 4 && orientation == Configuration.ORIENTATION_PORTRAIT) spanCount = 2
            else if (playerCount == 4 && orientation == Configuration.ORIENTATION_LANDSCAPE) spanCount = 4
            layoutManager = object : GridLayoutManager(context, spanCount) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        } else {
            layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        }
        binding?.scores?.layoutManager = layoutManager
        initialized = true
    }

    /**
     * Stop all relevant timers
     */
    private fun stopTimers() {
        turnTimer?.reset()
        chessTimers?.forEach { chessTimer -> chessTimer.reset() }
    }

    /**
     * Show the scores in the score table
     * @param game     The game
     * @param gamePlayers       List of players
     */
    protected fun showScores(game: Game2, gamePlayers: List<GamePlayer2>) {
        // The player count is fixed by the first call, and getOrNull below skips any player beyond
        // the timer array built then.
        if (!initialized) initRecyclerViews(gamePlayers.size)
        GamePlayer.prepare(gamePlayers)

        // renders players ordered by position
        val sortedPlayers = gamePlayers.sortedBy { it.position }
        adapter?.setGameAndPlayers(game, sortedPlayers)
        turnTimer?.setTag(game.timerValue)
        sortedPlayers.forEachIndexed { i, _ -> chessTimers?.getOrNull(i)?.setTag(game.timerValue) }
        // Every render resets all timers, so a running timer restarts whenever scores are shown.
        turnTimer?.reset()
        chessTimers?.forEach { chessTimer -> chessTimer.reset() }
        adapter?.notifyDataSetChanged()
    }
    /**
     * Lifecycle method for when configuration changes.
     * @param newConfig     The configuration
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // reset the timers
        stopTimers()

        // re-init the recycler view
        initialized = false
        // Order matters: timers are stopped and initialized is cleared before the reload, so the
        // next showScores rebuilds timers, adapter and layout for the new orientation.
        reloadScores()
    }

    /**
     * Lifecycle method for when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Resets the timers so none keep running after the fragment is destroyed.
        stopTimers()
    }

    /**
     * Lifecycle method for when the view is created.
     * @param view      The view
     * @param bundle    The bundle
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // A recreated view needs its own adapter and layout manager, so rebuild them.
        stopTimers()
        initialized = false
        // Scores load only once the view exists, because showScores writes into the binding.
        reloadScores()
    }
    //endregion

    //region BASE METHODS

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ScrabbleScoreBinding {
        return ScrabbleScoreBinding.inflate(inflater, container, false)
    }

    //endregion
}
