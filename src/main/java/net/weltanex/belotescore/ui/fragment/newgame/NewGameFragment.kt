/*
 * Collects up to four player names, a board language and a timer mode, then builds a new Game from
 * them and hands it to the presenter for saving. onViewCreated wires the four name inputs and
 * restores the saved language and timer choice from SettingsStore. Each name edit re-checks
 * whether the confirm button may be enabled. Pressing confirm builds the Game and stores the timer
 * settings, then may pass through an exact-alarm permission dialog and a timer confirmation dialog
 * before presenter.save. The presenter answers through onGameSaved, which opens the score board
 * via the hosting activity.
 */
package net.weltanex.belotescore.ui.fragment.newgame

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.mvp.GameCreationContract
import app.mvp.GameCreationView
import app.tiles2.LanguageLists
import app.tiles2.TimerMode
import app.ui.binding.NewGameFragmentBinding
import app.ui.host.LoadingIndicator
import app.ui.util.dpToPx
import app.ui.util.hideKeyboard
import app.util2.SettingsStore
import app.util2.widthDp
import com.google.android.material.button.MaterialButtonToggleGroup
import java.util.Date
import javax.inject.Inject
import kotlin.math.min
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.GamePlayer
import net.weltanex.belotescore.data.models.Player
import net.weltanex.belotescore.ui.activity.gamemanagement.GameManagementHost
import net.weltanex.belotescore.ui.custom.DialogIconSize
import net.weltanex.belotescore.ui.custom.NewGameConfirmationView
import net.weltanex.belotescore.ui.custom.PictureDialogBuilder
import net.weltanex.belotescore.ui.custom.PlayerNameInputView
import net.weltanex.belotescore.ui.custom.settings.TimerSelector
import net.weltanex.scrabbleassistant.R

/**
 * Serves as its own view model and as the GameCreationView the injected presenter reports to.
 */
class NewGameFragment : Hilt_NewGameFragment<NewGameFragmentBinding, GameCreationView>(), GameCreationView {

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var presenter: GameCreationContract

    private var indicator: LoadingIndicator? = null

    /**
     * Four fixed slots, one per name input, created once per fragment instance with score 0 and
     * position equal to the index 0..3; each input gets this whole list through bindPlayer, and
     * the name checks read player.name from it.
     */
    private val gamePlayers = List(4) { index ->
        GamePlayer().apply {
            score = 0
            position = index
        }
    }

    /**
     * Evaluated on first access and kept afterwards, so entries read while binding is null stay
     * null for the life of the fragment.
     */
    private val playerViews by lazy {
        listOf(
            binding?.player1Input,
            binding?.player2Input,
            binding?.player3Input,
            binding?.player4Input
        )
    }

    override fun createViewModel() = this

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = NewGameFragmentBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup player views
        setupPlayerViews()

        // Limit the form width on wide landscape screens
        adjustFormWidth()

        // Select the saved board language
        val currentLanguage = SettingsStore.getBoardLanguage(sharedPreferences, resources)
        // indexOf returns -1 when the saved key is not in LanguageLists.codes; false skips the
        // selection animation.
        binding?.scrabbleLanguageValuesSpinner?.setSelection(LanguageLists.codes.indexOf(currentLanguage.key), false)

        // Setup timer toggle
        binding?.timerToggle?.addOnButtonCheckedListener { toggleButton, checkedId, isChecked ->
            onTimerToggled(toggleButton, checkedId, isChecked)
        }
        binding?.timerToggle?.let { timerToggle ->
            val nextToCheckId = when (SettingsStore.getTimerType(sharedPreferences, resources)) {
                TimerMode.NONE -> R.id.no_timer
                TimerMode.PER_TURN -> R.id.per_turn_timer
                TimerMode.CHESS_STYLE -> R.id.per_game_timer
            }
            timerToggle.check(nextToCheckId)
        }

        presenter.refresh()
    }

    override fun createPresenter() = presenter

    /**
     * Only the first input is filled; the other three keep whatever they hold.
     */
    override fun showFirstPlayer(player: Player) {
        binding?.player1Input?.setName(player.name)
    }

    /**
     * Re-requests focus on every name input, then asks the presenter to refresh again.
     */
    fun reload() {
        resetNameInputs()
        presenter.refresh()
    }

    fun resetNameInputs() {
        // Calls requestNameFocus on each input in order, skipping null entries.
        playerViews.forEach { it?.requestNameFocus() }
    }

    /**
     * A null game does nothing, as does a host activity that is not a GameManagementHost.
     */
    override fun onGameSaved(
        game: Game?,
        gamePlayers: List<GamePlayer>
    ) {
        game?.let {
            getGameManagementActivity()?.openScoreBoard(it, true)
        }
    }

    override fun getLoadingIndicator(): LoadingIndicator? {
        return indicator
    }

    private fun setupPlayerViews() {
        playerViews.forEachIndexed { index, view ->
            val nextViewId = playerViews[(index + 1) % playerViews.size]?.id

            view?.bindPlayer(index, gamePlayers, nextViewId,
                onNameChanged = { onPlayerNameChanged() })
        }

        // Setup confirm button
        binding?.confirm?.setOnClickListener { onConfirmClick(it) }
    }

    private fun onPlayerNameChanged() {
        updateStartButton()
    }

    private fun onConfirmClick(view: View?) {
        activity?.hideKeyboard()
        createGame()
    }

    private fun createGame() {
        // Read once so that every later step, including dialog callbacks, uses the same mode even
        // if the toggle changes while a dialog is open.
        val timerMode: TimerMode = timerMode
        // Keeps slot order and drops blank names, e.g. names only in slots 0 and 2 give two
        // players with positions 0 and 2.
        val validPlayers = gamePlayers.filter { hasValidName(it) }

        val currentTime = System.currentTimeMillis()
        val game = Game().apply {
            // The id and creationDate come from separate clock reads, so they can differ by a
            // millisecond.
            gameId = currentTime
            creationDate = Date().time
            boardType = SettingsStore.getBoardSkin(sharedPreferences, resources).id
            // 225 entries, each "_".
            boardSquares = MutableList(225) { "_" }
            modificationDate = creationDate
            // Null when the spinner or its selected language is missing.
            lang = binding?.scrabbleLanguageValuesSpinner?.getSelectedLanguage()?.key
            playerCount = validPlayers.size
            tilesCount = SettingsStore.getTilesCountOnRack(sharedPreferences, resources)
            // The overtime penalty is set only for chess style; in other modes the Game's own
            // value is left as is.
            if (timerMode == TimerMode.CHESS_STYLE) {
                overtimePenaltyPerMin = binding?.chessStylePenalty?.value
            }
        }

        // Preferences are written before any dialog, so they persist even if the user cancels or
        // leaves to change permissions.
        saveTimerPreferences()

        // Exact alarms need user permission from Android 12 (API 31) on, so the check runs only
        // there and only when the mode counts as active.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && timerMode.isActive(
                sharedPreferences,
                resources
            )
        ) {
            val alarmManager = activity?.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
            alarmManager?.let {
                if (!it.canScheduleExactAlarms()) {
                    PictureDialogBuilder(requireActivity()).apply {
                        enableBadge()
                        setIcon(
                            R.drawable.ic_warning_24px, R.string.warning,
                            R.string.exact_alarm_permission_warning
                        )
                        // Resets the stored timer defaults, then saves with the timerMode captured
                        // above, which is not re-read after the reset.
                        addButton(R.string.deactivate_sound_and_vibrations, {
                            SettingsStore.resetTimerDefaults(
                                sharedPreferences,
                                resources
                            )
                            proceedToSave(timerMode, game, validPlayers)
                        })
                        // Only opens the system screen; the game is not saved, so the user has to
                        // press confirm again afterwards.
                        addButton(R.string.give_permission_in_settings, {
                            openAlarmSettings()
                        })
                        setGravity(Gravity.CENTER_HORIZONTAL)
                    }.build().apply {
                        show()
                    }
                    // Stops here so saving waits for a dialog button.
                    return
                }

                proceedToSave(timerMode, game, validPlayers)
            }
            return
        }

        proceedToSave(timerMode, game, validPlayers)
    }

    private fun proceedToSave(timerMode: TimerMode, game: Game, validPlayers: List<GamePlayer>) {
        when (timerMode) {
            TimerMode.NONE -> {
                saveGame(game, validPlayers)
            }

            TimerMode.PER_TURN, TimerMode.CHESS_STYLE -> {
                // The confirmation dialog appears only while the stored warning flag is set; its
                // cancel button closes it without saving.
                if (SettingsStore.isTimerWarningShown(sharedPreferences, resources)) {
                    PictureDialogBuilder(requireActivity()).apply {
                        setViews(
                            R.drawable.ic_timer_24px, R.string.timer, DialogIconSize.MINI,
                            NewGameConfirmationView(requireActivity()).apply {
                                gamePlayers = validPlayers
                            }
                        )
                        addButton(android.R.string.cancel)
                        addButton(R.string.confirm, {
                            finishGameSetup(validPlayers, game, timerMode)
                        })
                    }.build().apply { show() }

                    return
                }
                finishGameSetup(validPlayers, game, timerMode)
            }

        }
    }

    private fun finishGameSetup(
        validPlayers: List<GamePlayer>,
        game: Game,
        timerMode: TimerMode
    ) {
        // Order is renumbered 0..n-1 over the valid players only, e.g. slots 0 and 2 get orders 0
        // and 1 while their positions stay 0 and 2.
        validPlayers.forEachIndexed { index, gamePlayer -> gamePlayer.order = index }
        // Both durations are read from the selectors at this moment and passed whatever the mode.
        game.setTimers(
            validPlayers, timerMode,
            perTurnTimerInSeconds, chessStyleTimerInSeconds
        )
        saveGame(game, validPlayers)
    }

    private fun adjustFormWidth() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Applies only to landscape screens wider than 800dp; e.g. 1000dp at density 2 gives a
            // 2000px screen, and the form becomes 1600px wide and centered.
            if (resources.displayMetrics.widthDp > 800f) {
                val screenWidthInPixel = resources.displayMetrics.widthPixels
                val formPanelWidthInPixel = min(
                    dpToPx(resources, 800f).toInt(),
                    screenWidthInPixel
                )
                binding?.container?.layoutParams = (FrameLayout.LayoutParams(
                    formPanelWidthInPixel,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )).apply {
                    gravity = Gravity.CENTER
                }
            }
        }
    }

    private fun hasValidName(player: GamePlayer): Boolean {
        // Null, empty and whitespace-only names are all invalid.
        player.name?.let { name -> return name.isBlank().not() }
        return false
    }

    /**
     * Recomputed on each access; a chosen timer with a zero duration falls back to NONE, e.g.
     * per-turn selected at 0:00 gives NONE.
     */
    private val timerMode get() = when {
        binding?.timerToggle?.checkedButtonId == R.id.per_turn_timer && perTurnTimerInSeconds > 0 -> TimerMode.PER_TURN
        binding?.timerToggle?.checkedButtonId == R.id.per_game_timer && chessStyleTimerInSeconds > 0 -> TimerMode.CHESS_STYLE
        else -> TimerMode.NONE
    }

    private fun openAlarmSettings() {
        val intent = Intent().apply {
            action = Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
            // The flag starts the settings screen in a new task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        activity?.startActivity(intent)
    }

    private fun saveTimerPreferences() {
        // Works from the checked button rather than the timerMode getter, so a zero-duration
        // choice is still stored as that timer type; missing selectors store 0.
        val timerMode = binding?.timerToggle?.checkedButtonId
        if (timerMode == R.id.per_turn_timer) {
            val minute = binding?.perTurnTimerSelector?.minute ?: 0
            val second = binding?.perTurnTimerSelector?.second ?: 0
            SettingsStore.setPerTurnTimer(sharedPreferences, resources, minute, second)
        } else if (timerMode == R.id.per_game_timer) {
            // Only the minute and the penalty are stored for chess style.
            val minute = binding?.chessStyleTimerSelector?.minute ?: 0
            val perMinute = binding?.chessStylePenalty?.value ?: 0
            SettingsStore.setChessStyleTimer(
                sharedPreferences,
                resources,
                minute,
                perMinute
            )
        } else if (timerMode == R.id.no_timer) {
            SettingsStore.resetTimerType(sharedPreferences, resources)
        }
    }

    private fun getGameManagementActivity(): GameManagementHost? = activity as? GameManagementHost

    private fun getPlayerName(player: GamePlayer): String? = player.name

    /**
     * Both fall back to 0 when the binding or selector is gone, which makes timerMode resolve to
     * NONE.
     */
    private val perTurnTimerInSeconds get() = binding?.perTurnTimerSelector?.durationInS ?: 0
    private val chessStyleTimerInSeconds get() = binding?.chessStyleTimerSelector?.durationInS ?: 0

    private fun setSelectorVisible(selector: TimerSelector?, visible: Boolean) {
        // INVISIBLE rather than GONE keeps the space reserved, so switching modes does not shift
        // the layout.
        selector?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    private fun setChessStyleVisible(visible: Boolean) {
        setSelectorVisible(binding?.chessStyleTimerSelector, visible)
        binding?.chessStylePenalty?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        binding?.pointsPerMinutLabel?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    private fun setPerTurnVisible(visible: Boolean) {
        setSelectorVisible(binding?.perTurnTimerSelector, visible)
    }

    private fun updateStartButton() {
        val resultPlayers = gamePlayers.filter { hasValidName(it) }
        // Counts valid names and, below, distinct ones; the button is enabled only with at least
        // two names, all different, e.g. Ann, Bob, Ann gives 3 against 2 and stays disabled. The
        // comparison is exact, so "Ann" and "ann" count as different.
        val allPlayerNames = resultPlayers.map { getPlayerName(it) }.size
        val distinctPlayerNames = resultPlayers.map { getPlayerName(it) }.distinct().size
        binding?.confirm?.isEnabled = allPlayerNames >= 2 && allPlayerNames == distinctPlayerNames
    }

    private fun applyTimerVisibility(timerMode: TimerMode) {
        when (timerMode) {
            TimerMode.NONE -> {
                binding?.delayLabel?.visibility = View.INVISIBLE
                binding?.penaltyLabel?.visibility = View.INVISIBLE
                setPerTurnVisible(false)
                setChessStyleVisible(false)
            }

            TimerMode.PER_TURN -> {
                binding?.delayLabel?.visibility = View.VISIBLE
                binding?.penaltyLabel?.visibility = View.INVISIBLE
                setPerTurnVisible(true)
                setChessStyleVisible(false)
            }

            TimerMode.CHESS_STYLE -> {
                binding?.delayLabel?.visibility = View.VISIBLE
                binding?.penaltyLabel?.visibility = View.VISIBLE
                setChessStyleVisible(true)
                setPerTurnVisible(false)
                // The penalty is reloaded from settings each time chess style is selected,
                // replacing any value typed before.
                binding?.chessStylePenalty?.value = SettingsStore.getChessStyleOvertimePenalty(sharedPreferences, resources)
            }
        }
    }

    private fun onTimerToggled(
        toggleButton: MaterialButtonToggleGroup,
        checkedId: Int,
        isChecked: Boolean
    ) {
        // Uncheck events for the previous button are ignored; any checked id other than the two
        // timer buttons counts as no timer.
        if (isChecked) {
            applyTimerVisibility(
                when (checkedId) {
                    R.id.per_turn_timer -> {
                        TimerMode.PER_TURN
                    }

                    R.id.per_game_timer -> {
                        TimerMode.CHESS_STYLE
                    }

                    else -> TimerMode.NONE
                }
            )
        }
    }

    private fun saveGame(game: Game, validPlayers: List<GamePlayer>) {
        // The result comes back asynchronously through onGameSaved.
        presenter.save(game, validPlayers)
    }
}
