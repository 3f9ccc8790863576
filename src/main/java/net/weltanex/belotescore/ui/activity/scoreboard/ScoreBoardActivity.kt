/*
 * Runs the score board screen for one game: a two-page pager with bottom navigation, a main
 * new-round button, four small per-player buttons, and dialogs for challenges, penalties, passes,
 * recycling, the end of the game and leaving. Menu picks, button clicks and dialog confirmations
 * go to the injected presenter. The presenter calls back through the view and host overrides to
 * refresh the score and board fragments, the buttons and the round-input fragments. A new round is
 * entered either in a manual fragment, picked by orientation and screen height, or in a camera
 * fragment; each is built once on first use, then reused with its arguments rewritten each time it
 * is shown. Input-mode and leaving-warning choices are read from and written to sharedPreferences
 * through extension functions.
 */
package net.weltanex.belotescore.ui.activity.scoreboard

import app.adapters.GamePagerAdapter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.ui.binding.ScoreBoardBinding
import app.tiles2.GameStatus
import app.tiles2.InputMethod
import app.game2.Game2
import app.game2.GamePlayer2
import app.game2.ScrabbleRound
import javax.inject.Inject
import app.view.BasePresenter
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.GamePlayer
import net.weltanex.belotescore.ui.custom.ChallengeDialogView
import net.weltanex.belotescore.ui.custom.ControlsHelp
import net.weltanex.belotescore.ui.custom.DialogIconSize
import net.weltanex.belotescore.ui.custom.FabMenuController
import net.weltanex.belotescore.ui.custom.IrregularDrawView
import net.weltanex.belotescore.ui.custom.PassOrExchangeTilesView
import net.weltanex.belotescore.ui.custom.PictureDialogBuilder
import net.weltanex.belotescore.ui.custom.SmallFABWithTextView
import net.weltanex.belotescore.ui.custom.settings.DefaultInputModeSelector
import net.weltanex.belotescore.ui.fragment.aimodeldownload.AIModelDownloadFragment
import net.weltanex.belotescore.ui.fragment.board.ScrabbleBoardFragment
import net.weltanex.belotescore.ui.fragment.endgame.EndGameFragment
import net.weltanex.belotescore.ui.fragment.gamesummary.GameSummaryFragment
import net.weltanex.belotescore.ui.fragment.newround.ANewRoundFragment
import net.weltanex.belotescore.ui.fragment.newround.NewRoundHost
import net.weltanex.belotescore.ui.fragment.newround.NewRoundHorizontalFragment
import net.weltanex.belotescore.ui.fragment.newround.NewRoundVerticalFragment
import net.weltanex.belotescore.ui.fragment.scores.ScoreBoardFragment
import net.weltanex.belotescore.uicompose.activity.camera.CameraFragment
import net.weltanex.scrabbleassistant.R
import app.adapters.TwoPageAdapter
import app.room2.IdEntityPair
import app.util2.disappear
import app.util2.getDisplayLeavingWarning
import app.util2.getEffectiveInputMode
import app.util2.heightDp
import app.util2.toggleInputMode
import app.util2.isDefaultInputModeChoosable
import app.util2.isFinalRankingAnnouncementEnabled
import app.util2.setDefaultInputMode
import app.util2.setDefaultInputModeChoosable
import app.util2.setDisplayLeavingWarning

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * the framework needs in order to create the activity. The default GameBroadcastLauncher then
 * receives the settings and game-dialog requests.
 */
class ScoreBoardActivity(
    private val localScoreBoardView: ScoreBoardNavigator = GameBroadcastLauncher()
) : Hilt_ScoreBoardActivity<ScoreBoardPresenterView, ScoreBoardRoundView>(), ScoreBoardRoundView, NewRoundHost {

    /**
     * Hilt injects this, so it must not be read before onCreate; the lazy properties below read it
     * only on first access.
     */
    @Inject
    override lateinit var presenter: ScoreBoardPresenterView

    /**
     * Seeded in onCreate and updated after each configuration change, so onConfigurationChanged
     * can compare the previous orientation with the new one.
     */
    private var lastOrientation: Int = 0

    /**
     * Chooses how showNewRound treats the small player buttons: collapse them when true, bind them
     * to players when false.
     */
    private var summaryMode: Boolean = false

    override val menuResId: Int = R.menu.menu_score_board_activity

    /**
     * Kotlin lazy caches its first result, including null. If presenter.round is null on first
     * access, this stays null for the life of the activity.
     */
    private val endGameFragment: EndGameFragment? by lazy {
        val game = presenter.round
        if (game != null) {
            EndGameFragment.newInstance(game)
        } else null
    }

    /**
     * Built on first access and then cached. The width and height are taken from the fragment
     * container at that moment, or from the display metrics when the binding cast gives null.
     * Later rotations do not resize it, because the cache is never rebuilt.
     */
    private val portraitNewRoundFragment: NewRoundVerticalFragment by lazy {
        val binding = binding as ScoreBoardBinding?
        val width: Int =
            if (binding != null) binding.fragmentContainer.width else resources.displayMetrics.widthPixels
        val height: Int =
            if (binding != null) binding.fragmentContainer.height else resources.displayMetrics.heightPixels
        val newRoundFragment = NewRoundVerticalFragment.newInstance(width, height)
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.attach(newRoundFragment)
        fragmentTransaction.commit()
        newRoundFragment
    }

    /**
     * Same construction as the portrait fragment, but with its own cache. Whichever size is
     * present at its first access, in landscape on tall screens, stays fixed for the activity's
     * life.
     */
    private val wideNewRoundFragment: NewRoundVerticalFragment by lazy {
        val binding = binding as ScoreBoardBinding?
        val width: Int =
            if (binding != null) binding.fragmentContainer.width else resources.displayMetrics.widthPixels
        val height: Int =
            if (binding != null) binding.fragmentContainer.height else resources.displayMetrics.heightPixels
        val newRoundFragment = NewRoundVerticalFragment.newInstance(width, height)
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.attach(newRoundFragment)
        fragmentTransaction.commit()
        newRoundFragment
    }

    /**
     * Takes no size arguments, unlike the two vertical variants; it is cached after first use like
     * they are.
     */
    private val horizontalNewRoundFragment: NewRoundHorizontalFragment by lazy {
        val newRoundFragment = NewRoundHorizontalFragment.newInstance()
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.attach(newRoundFragment)
        fragmentTransaction.commit()
        newRoundFragment
    }

    /**
     * Reused for every camera round; showRoundFragment shows it again, or adds it the first time.
     */
    private val cameraFragment: CameraFragment by lazy {
        val cameraFragment = CameraFragment.newInstance()
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.attach(cameraFragment)
        fragmentTransaction.commit()
        cameraFragment
    }

    /**
     * Always holds four slots, one per possible player button; each slot is null when the binding
     * is unavailable at first access.
     */
    private val smallFabGroup: FabMenuController by lazy {
        val binding = binding as ScoreBoardBinding?
        val fabs =
            arrayOf<SmallFABWithTextView?>(
                binding?.newRoundPlayer1,
                binding?.newRoundPlayer2,
                binding?.newRoundPlayer3,
                binding?.newRoundPlayer4
            )
        // The controller is built once, so later binding changes are not seen by it.
        FabMenuController(resources, fabs)
    }

    /**
     * Cached so every createPagerAdapter call returns the same adapter; playerCount is read only
     * once, on first access.
     */
    private val pagerAdapter: GamePagerAdapter by lazy {
        GamePagerAdapter(supportFragmentManager, lifecycle, playerCount)
    }

    /**
     * Looks up the fragment registered under the tag f0 and casts it; gives null when no fragment
     * has that tag.
     */
    private fun findScoreBoardFragment(): ScoreBoardFragment? =
        supportFragmentManager.findFragmentByTag("f0") as ScoreBoardFragment?

    @JvmName("cameraFragmentInstance") private fun getCameraFragment(): CameraFragment = cameraFragment

    /**
     * Can return null for the whole activity life, as the lazy property notes.
     */
    @JvmName("findEndGameFragment") private fun getEndGameFragment() = endGameFragment

    @JvmName("findSmallFabGroup") private fun getSmallFabGroup(): FabMenuController = smallFabGroup

    /**
     * Portrait always uses the portrait fragment. Any other orientation uses the display height in
     * dp: for example, 800 dp selects the wide vertical fragment, and 600 dp selects the
     * horizontal one.
     */
    private fun getNewRoundFragment(): ANewRoundFragment<*> {
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            return getPortraitNewRoundFragment()
        } else {
            val displayMetrics = resources.displayMetrics
            // The comparison includes equality, so exactly 784 dp already selects the wide
            // fragment.
            return if (displayMetrics.heightDp >= 784f) {
                getWideNewRoundFragment()
            } else {
                getHorizontalNewRoundFragment()
            }
        }
    }

    @JvmName("findHorizontalNewRoundFragment") private fun getHorizontalNewRoundFragment(): NewRoundHorizontalFragment =
        horizontalNewRoundFragment

    @JvmName("findWideNewRoundFragment") private fun getWideNewRoundFragment(): NewRoundVerticalFragment = wideNewRoundFragment

    @JvmName("findPortraitNewRoundFragment") private fun getPortraitNewRoundFragment(): NewRoundVerticalFragment =
        portraitNewRoundFragment

    /**
     * Gives -1 when the intent has no ROUND_ID extra. updateGame treats any value of 0 or above as
     * present.
     */
    private fun getRoundIdExtra(): Long {
        val intent = intent
        return intent.getLongExtra("ROUND_ID", -1)
    }

    /**
     * Returning true tells onOptionsItemSelected that the menu item was handled.
     */
    private fun broadcastGame(): Boolean {
        // Null when presenter.round is not a Game, and it is passed on as null.
        val game = presenter.round as? Game
        localScoreBoardView.showSettings(this, sharedPreferences, resources, game)
        return true
    }

    /**
     * The delete happens only after the yes button is pressed; cancel just closes the dialog.
     */
    private fun confirmDeleteGame(): Boolean {
        val pictureDialogBuilder = PictureDialogBuilder(this)
        pictureDialogBuilder.setIcon(R.drawable.ic_action_delete_24px, R.string.delete, R.string.delete_a_game_question)
        pictureDialogBuilder.addButton(android.R.string.cancel)
        pictureDialogBuilder.addButton(R.string.yes, { deleteGame() })
        pictureDialogBuilder.build().show()
        return true
    }

    /**
     * Only asks the presenter to show its empty state; nothing else is touched here.
     */
    private fun deleteGame() {
        presenter.showEmptyState()
    }

    /**
     * Public so other views can start it; discardLastTurn runs only when confirm is pressed.
     */
    fun confirmDiscardLastTurn() {
        val pictureDialogBuilder = PictureDialogBuilder(this)
        pictureDialogBuilder.setIcon(R.drawable.ic_undo_24px, R.string.discard_last_turn, R.string.discard_last_turn_confirmation_request)
        pictureDialogBuilder.addButton(android.R.string.cancel)
        pictureDialogBuilder.addButton(R.string.confirm, { discardLastTurn() })
        pictureDialogBuilder.build().show()
    }

    /**
     * Does nothing when the presenter has no current round.
     */
    private fun discardLastTurn() {
        val game = presenter.round
        if (game != null) {
            presenter.showRound(game)
        }
    }

    /**
     * Reached both with checked words, from showSummary, and without them (null), from showDialog.
     * The dialog is shown before the view is bound, so the content is filled in after the dialog
     * is built.
     */
    private fun showChallengeDialog(
        latestPlayerRound: Pair<GamePlayer2, ScrabbleRound>,
        checkedWords: Map<*, *>?
    ) {
        // Created before the builder so the same instance can be both put in the dialog and read
        // by the validate callback.
        val view = ChallengeDialogView(this)

        val pictureDialogBuilder = PictureDialogBuilder(this, 400, 92)
        pictureDialogBuilder.setCompact(false)
        pictureDialogBuilder.enableTitleBar()
        pictureDialogBuilder.setViews(
            R.drawable.ic_challenge_24px,
            R.string.challenge,
            DialogIconSize.DEFAULT,
            view
        )
        val builder = pictureDialogBuilder.build()
        builder.show()

        // When the presenter has no round, or the round has no player list, the dialog stays open
        // with an unbound view.
        val roundGame = presenter.round
        if (roundGame != null) {
            val selectedGamePlayer = latestPlayerRound.first
            val gamePlayerList = roundGame.gamePlayerList
            if (gamePlayerList != null) {
                // Removes the player who made the challenged round, leaving only the possible
                // challengers. A game player with no player is kept unless the round's playerId is
                // also null.
                val filteredGamePlayers = gamePlayerList.filterNot {
                    it.player?.playerId == latestPlayerRound.second.playerId
                }
                // Both buttons toggle the scoreboard's turn timer, the same call checkWordsAndShow
                // makes before it asks the presenter to check words, and both dismiss the dialog.
                // Validate sends the result to the presenter only when the view has one.
                view.bindChallenge(
                    round = latestPlayerRound.second,
                    gamePlayers = filteredGamePlayers,
                    selectedGamePlayer = selectedGamePlayer,
                    checkedWords = checkedWords,
                    onValidate = {
                        val challengeResult = view.challengeResult
                        if (challengeResult != null) {
                            presenter.bindRound(roundGame, challengeResult)
                        }
                        findScoreBoardFragment()?.getTurnTimer()?.toggle()
                        builder.dismiss()
                    },
                    onCancel = {
                        findScoreBoardFragment()?.getTurnTimer()?.toggle()
                        builder.dismiss()
                    }
                )
            }
        }
        builder.show()
    }

    /**
     * Reached from the help menu item; it shows the controls dialog through clearRounds and
     * consumes the menu event.
     */
    private fun checkWords(): Boolean {
        clearRounds()
        return true
    }

    /**
     * Needs both a current round and the cached end-game fragment; if either is null, nothing is
     * shown.
     */
    private fun showEndGameDialog() {
        val game = presenter.round
        if (game != null) {
            val endGameFragment = getEndGameFragment()
            if (endGameFragment != null) {
                val fragmentManager = supportFragmentManager
                // The confirm lambda runs only after the end-game fragment accepts. It refreshes
                // the game first, then opens the summary.
                endGameFragment.showWithConfirm(fragmentManager, "end_game") {
                    presenter.fetchGame(true, false, false)
                    // Uses the game captured when this dialog opened, not a round re-read after
                    // the refresh.
                    val summaryFragment = GameSummaryFragment.newInstance(game)
                    val fragmentManager = supportFragmentManager
                    summaryFragment.showSummary(
                        fragmentManager, "end_game_summary",
                        sharedPreferences.isFinalRankingAnnouncementEnabled(resources)
                    )
                }
            }
        }
    }

    /**
     * The first branch lets the user choose a default mode; once that choice is saved as not
     * choosable, later clicks go straight to the effective mode.
     */
    private fun onInputButtonClick(view: View?) {
        val cameraSupported = presenter.isCameraSupported
        // cameraSupported takes part in both checks, so a device or language without camera
        // support can be given manual input.
        if (sharedPreferences.isDefaultInputModeChoosable(resources, cameraSupported)) {
            showInputModeDialog()
        } else {
            val inputMethod = sharedPreferences.getEffectiveInputMode(resources, cameraSupported)
            // Passes -1 instead of a small-button index, which onSmallFabClick passes when a
            // specific player button is used.
            presenter.requestNewRound(inputMethod, -1)
        }
    }

    /**
     * The input mode is fixed when updateGame installs this listener. Returning true consumes the
     * long press, so no ordinary click follows it.
     */
    private fun onInputButtonLongClick(
        inputMode: InputMethod,
        view: View?
    ): Boolean {
        presenter.requestNewRound(inputMode, -1)
        return true
    }

    /**
     * position is the button's index in the four-slot array that updateGame enumerates.
     */
    private fun onSmallFabClick(
        view: SmallFABWithTextView,
        position: Int,
        view1: View?
    ) {
        presenter.requestNewRound(view.inputMode, position)
    }

    /**
     * Posted from updateGame with a delay whenever the intent carries a round id.
     */
    private fun reloadAfterNewRound() {
        selectBoardTab()
    }

    /**
     * The menu passes null, which reports a new penalty through showScore; a non-null round
     * instead updates that round's score with the dialog's tile count, penalty and player.
     */
    fun showIrregularDrawDialog(latestRound: ScrabbleRound? = null): Boolean {
        val pictureDialogBuilder = PictureDialogBuilder(this)
        val view: IrregularDrawView = IrregularDrawView(this)
        view.updateForRound(presenter.round, latestRound)
        pictureDialogBuilder.setCompact(false)
        pictureDialogBuilder.setViews(R.drawable.ic_penalty_24px, R.string.penalty_for_irregular_draw, DialogIconSize.DEFAULT,view)
        pictureDialogBuilder.addButton(android.R.string.cancel)
        pictureDialogBuilder.addButton(R.string.validate, {
            if (latestRound != null) {
                presenter.updateScore(latestRound, view.getTilesCount(), view.getPenaltyValue(), view.getSelectedGamePlayer())
            } else {
                presenter.showScore(view.getTilesCount(), view.getPenaltyValue(), view.getSelectedGamePlayer())
            }
        })
        pictureDialogBuilder.build().show()
        return true
    }

    /**
     * round is null for a new round and non-null when an existing one is edited. It ends up as the
     * ROUND argument, or as its removal, in showRoundFragment.
     */
    private fun showNewRoundForInput(
        inputMode: InputMethod,
        game2: Game2,
        gamePlayer: GamePlayer2,
        gamePlayers: List<GamePlayer2>?,
        round: ScrabbleRound?
    ) {
        when (inputMode) {
            InputMethod.MANUAL -> {
                showRoundFragment(getNewRoundFragment(), game2, gamePlayer, gamePlayers, round)
            }
            InputMethod.CAMERA -> {
                // When this check passes, the camera fragment opens directly; otherwise the
                // download fragment for the game's language is shown first.
                if (presenter.canUndo(game2)) {
                    showRoundFragment(getCameraFragment(), game2, gamePlayer, gamePlayers, round)
                } else {
                    val fragment = AIModelDownloadFragment.newInstance(
                        language = game2.eScrabbleLanguage
                    )
                    fragment.showWithCallback(
                        supportFragmentManager,
                        "ai_model_download"
                    ) { downloaded ->
                        if (!downloaded) {
                            // A declined or failed download also stores manual as the default mode
                            // and updates the main button icon, so later rounds do not offer the
                            // camera again.
                            saveInputMode(InputMethod.MANUAL)
                        }
                        showRoundFragment(
                            if (downloaded) getCameraFragment() else getNewRoundFragment(),
                            game2, gamePlayer, gamePlayers, round
                        )
                    }
                }
            }
        }
    }

    /**
     * The dialog message is built from the player whose turn it is. The player recorded on
     * validate, however, comes from the view's current selection.
     */
    fun showPassOrExchangeDialog() {
        val gamePlayer = presenter.round?.currentPlayerTurn()
        val pictureDialogBuilder = PictureDialogBuilder(this)
        val view = PassOrExchangeTilesView(pictureDialogBuilder.context)
        view.updatePassMessage(presenter.round?.gamePlayerList, gamePlayer)
        pictureDialogBuilder.setViews(R.drawable.ic_letter_exchange_24px, R.string.pass_turn,
            DialogIconSize.DEFAULT, view)
        pictureDialogBuilder.addButton(android.R.string.cancel)
        // points is the number of tiles selected in the dialog; a null player is dropped by
        // recordPassedTiles.
        pictureDialogBuilder.addButton(R.string.validate, {
            recordPassedTiles(
                gamePlayer = view.getGamePlayer(),
                points = view.getSelectedTilesCount()
            )
        })
        pictureDialogBuilder.build().show()
    }

    private fun recordPassedTiles(gamePlayer: GamePlayer2?, points: Int) {
        if (gamePlayer != null) {
            presenter.showPoints(gamePlayer, points)
        }
    }

    /**
     * Moves the pager to page 1 with a smooth scroll and selects the board navigation item before
     * explaining recycling. Returning true consumes the menu event.
     */
    fun showRecycleDialog(): Boolean {
        val binding = this.binding as ScoreBoardBinding?
        val pager: ViewPager2?
        pager = binding?.scoreBoardPager
        pager?.setCurrentItem(1, true)
        val navigationView = binding?.scoreBoardNavigation
        if (navigationView != null) {
            navigationView.selectedItemId = R.id.action_board
        }
        val pictureDialogBuilder = PictureDialogBuilder(this)
        pictureDialogBuilder.setIcon(
            R.drawable.ic_recycling,
            R.string.info,
            R.string.recycling_explanations)
        pictureDialogBuilder.addButton(android.R.string.ok)
        pictureDialogBuilder.build().show()
        return true
    }

    /**
     * Example: landscape to portrait keeps the open input. Portrait to landscape, or landscape to
     * landscape, hides the manual round input and the camera view.
     */
    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val newOrientation = newConfig.orientation
        // Nothing to reset when turning from landscape back to portrait
        if (lastOrientation != Configuration.ORIENTATION_LANDSCAPE || newOrientation != Configuration.ORIENTATION_PORTRAIT) {
            val newRoundFragment = findNewRoundFragment()
            if (newRoundFragment != null) {
                newRoundFragment.hideRoundInput()
            }
            val cameraFragment = findCameraFragment()
            cameraFragment?.setCameraVisible(false)
        }
        // Saved after the check, so the next change is compared with this one.
        lastOrientation = newOrientation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this seed, lastOrientation would be 0, and a first turn from landscape to
        // portrait would wrongly reset the input.
        lastOrientation = resources.configuration.orientation
    }

    /**
     * Every handled branch returns true; other ids go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_broadcast_game -> broadcastGame()
            R.id.menu_delete_game -> confirmDeleteGame()
            R.id.menu_display_help -> checkWords()
            R.id.menu_recycle_letter -> showRecycleDialog()
            R.id.menu_penalty_for_irregular_draw -> showIrregularDrawDialog(null)
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Runs on every start, not only the first, so the presenter reloads each time the activity
     * becomes visible.
     */
    override fun onStart() {
        super.onStart()
        presenter.showLoading()
    }

    override val basePresenter: BasePresenter
        get() = presenter

    override val scoreBoardPresenter: ScoreBoardContract
        get() = presenter

    override val view: ScoreBoardRoundView
        get() = this

    /**
     * Returns the cached lazy adapter, so the pager never gets a second instance.
     */
    override fun createPagerAdapter(): TwoPageAdapter {
        return pagerAdapter
    }

    /**
     * A round that is not a Game is passed on as null.
     */
    override fun onEvent(invitation: IdEntityPair<*>) {
        val game = presenter.round as? Game
        localScoreBoardView.showGameDialog(this, game, invitation)
    }

    /**
     * The game argument is ignored; the presenter refetches with the same flags the end-game
     * confirmation uses.
     */
    override fun showGame(game: Game) {
        presenter.fetchGame(true, false, false)
    }

    override fun showSummary(
        checkedWords: Map<String, Boolean>,
        latestPlayerRound: Pair<GamePlayer2, ScrabbleRound>
    ) {
        showChallengeDialog(latestPlayerRound, checkedWords)
    }

    /**
     * The players are not compared with earlier ones; the buttons are collapsed or rebound on
     * every call.
     */
    override fun showNewRound(inputMode: InputMethod,
        gamePlayers: List<GamePlayer2>) {
        if (summaryMode) {
            getSmallFabGroup().collapsePlayerButtons(gamePlayers)
        } else
            getSmallFabGroup().bindPlayers(inputMode, gamePlayers)
    }

    /**
     * Always a new round, so no ROUND argument is passed.
     */
    override fun replaceRound(
        inputMode: InputMethod,
        game2: Game2,
        gamePlayer: GamePlayer2,
        gamePlayers: List<GamePlayer2>?
    ) {
        showNewRoundForInput(inputMode, game2, gamePlayer, gamePlayers, null)
    }

    /**
     * The sequence is: title, new-game button setup, score fragment, board fragment, finished or
     * not, then the delayed reload when a round id was passed.
     */
    override fun updateGame(
        game: Game,
        allowRemote: Boolean,
        allowLocal: Boolean,
        newGame: Boolean
    ) {
        super.updateTitle(game)
        // The main button's icon and listeners are installed only for a new game; other updates
        // keep the existing ones.
        if (newGame) {
            val cameraSupported = presenter.isCameraSupported
            // `cameraSupported` is passed so the preferences fall back to manual input for a
            // language without camera support.
            val inputMode = sharedPreferences.getEffectiveInputMode(resources, cameraSupported)
            val binding = this.binding as ScoreBoardBinding?
            val newRoundButton: FloatingActionButton?
            newRoundButton = binding?.newRound
            newRoundButton?.setImageResource(inputMode.iconRes)

            newRoundButton?.setOnClickListener { onInputButtonClick(it) }

            // A null result means no alternative mode, so no long-click listener is set.
            val longClickInputMode = sharedPreferences.toggleInputMode(resources, cameraSupported)
            if (longClickInputMode != null) {
                newRoundButton?.setOnLongClickListener {
                    onInputButtonLongClick(longClickInputMode, it)
                }
            }
        }

        // The score fragment is refreshed only when the game has a player list; the board fragment
        // below is refreshed either way.
        val players = game.gamePlayerList
        if (players != null) {
            val fragment = supportFragmentManager.fragments.firstOrNull {
                it is ScoreBoardFragment
            } as? ScoreBoardFragment
            fragment?.showGame(game, players, allowRemote, allowLocal)
        }

        // Passes the round id extra, which is -1 when the intent has none.
        val scrabbleBoardFragment = supportFragmentManager.fragments
            .firstOrNull { it is ScrabbleBoardFragment } as? ScrabbleBoardFragment
        scrabbleBoardFragment?.setGame(game, getRoundIdExtra())

        val game2 = presenter.round
        // status holds an enum ordinal, so it is compared with GameStatus.FINISHED.ordinal rather
        // than with the enum value.
        if (game2 != null && game2.status == GameStatus.FINISHED.ordinal) {
            val binding = this.binding as ScoreBoardBinding?
            binding?.newRound?.visibility = View.GONE
            // Removes the item from the menu. findItem on the other branch then gives null, and
            // its safe call does nothing.
            binding?.scoreBoardNavigation?.menu?.removeItem(R.id.action_new_turn)
            getSmallFabGroup().hideButtons()
        } else {
            val binding = this.binding as ScoreBoardBinding?
            binding?.newRound?.show()
            binding?.scoreBoardNavigation?.menu?.findItem(R.id.action_new_turn)?.isVisible = true

            // Listeners are reattached on every update; i is the slot index 0 to 3, which
            // onSmallFabClick passes to the presenter as the position.
            val smallFabs = getSmallFabGroup().getFabElements()
            for ((i, smallFab) in smallFabs.withIndex()) {
                if (smallFab != null) {
                    smallFab.setOnClickListener { onSmallFabClick(smallFab, i, it) }
                }
            }

        }

        // Posted to the main looper with a 128 ms delay, so the reload runs after this update
        // returns rather than inside it.
        if (getRoundIdExtra() >= 0) {
            Handler(Looper.getMainLooper())
                .postDelayed({ reloadAfterNewRound() }, 128)
        }
    }

    /**
     * The dialog has only a validate button. Its callback turns the choice off for the future and
     * then starts a round with the selected mode.
     */
    private fun showInputModeDialog() {
        val defaultInputModeSelector = DefaultInputModeSelector(this)
        val dialogBuilder  = PictureDialogBuilder(this)
        dialogBuilder.setCompact(false)
        dialogBuilder.setViews(R.drawable.ic_manual_or_camera_24px, R.string.default_input_mode_title_preferences,
            DialogIconSize.DEFAULT, defaultInputModeSelector)
        dialogBuilder.addButton(R.string.validate, {
            sharedPreferences.setDefaultInputModeChoosable(resources, false)
            setInputMode(defaultInputModeSelector.getInputMode())
        })
        dialogBuilder.build().show()
    }

    /**
     * Saves the mode first, so the button icon already matches when the presenter opens the round.
     */
    override fun setInputMode(scoreType: InputMethod) {
        saveInputMode(scoreType)
        presenter.requestNewRound(scoreType, -1)
    }

    /**
     * Also used for fragments that are already added, which is why every argument is rewritten on
     * each call.
     */
    private fun showRoundFragment(
        fragment: Fragment,
        game2: Game2,
        gamePlayer: GamePlayer2,
        gamePlayers: List<GamePlayer2>?,
        round: ScrabbleRound?
    ) {
        val isCamera = fragment is CameraFragment
        // The camera locks the activity to portrait; nothing in this method releases that lock.
        if (isCamera) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // The safe calls skip these writes when the fragment has no arguments bundle.
        fragment.arguments?.putSerializable("GAME_PLAYER", gamePlayer)
        fragment.arguments?.putSerializable("GAME", game2)
        fragment.arguments?.putLong("start_time", System.currentTimeMillis())

        // A reused fragment would otherwise keep the round of an earlier edit; removing ROUND
        // marks this as a new round.
        if (round != null) {
            fragment.arguments?.putSerializable("ROUND", round)
        } else {
            fragment.arguments?.remove("ROUND")
        }

        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down)
        // An added fragment is shown and reloaded in place. Only the first use adds it to
        // fragment_container, under a tag chosen by its type.
        if (fragment.isAdded) {
            fragmentTransaction.show(fragment)
            (fragment as? ANewRoundFragment<*>)?.loadGame()
            val startTime = System.currentTimeMillis()
            if (fragment is CameraFragment) {
                fragment.startGame(game2, gamePlayer, startTime)
            }
        } else {
            fragmentTransaction.add(
                R.id.fragment_container, fragment,
                if (isCamera) "new_round_camera_fragment" else "new_round_manual_fragment"
            )
        }
        fragmentTransaction.commit()
        // Collapses the player buttons and hides the main button while input is open.
        if (gamePlayers != null) {
            getSmallFabGroup().collapsePlayerButtons(gamePlayers)
        }
        (binding as ScoreBoardBinding?)?.newRound?.disappear()
    }

    /**
     * The game argument is not used; the score fragment's presenter receives the presenter's
     * current round.
     */
    override fun removeRound(game: Game2) {
       findScoreBoardFragment()?.presenter?.onGameChanged(presenter.round)
    }

    override fun showDialog(latestPlayerRound: Pair<GamePlayer2, ScrabbleRound>) {
        showChallengeDialog(latestPlayerRound, null)
    }

    /**
     * Same refresh as removeRound, plus collapsing the player buttons when players are given.
     */
    override fun showRounds(gamePlayers: List<GamePlayer2>?) {
        findScoreBoardFragment()?.presenter?.onGameChanged(presenter.round)
        if (gamePlayers != null) {
            getSmallFabGroup().collapsePlayerButtons(gamePlayers)
        }
    }

    /**
     * Edits always open the manual fragment with the existing round, even when the default mode is
     * camera.
     */
    override fun onModifyRound(game: Game2, round: ScrabbleRound,
        currentPlayer: GamePlayer2, gamePlayers: List<GamePlayer2>?
    ) {
        showNewRoundForInput(InputMethod.MANUAL, game, currentPlayer, gamePlayers, round)
    }

    /**
     * The turn timer is toggled first. The challenge dialog's buttons make the same call when they
     * close it.
     */
    fun checkWordsAndShow() {
        // The presenter is asked to check words only when the round, its latest round and that
        // round's dictionary words are all present.
        findScoreBoardFragment()?.getTurnTimer()?.toggle()
        val game = presenter.round
        if (game != null) {
            val latestRound = game.latestRound
            if (latestRound != null) {
                val dictionaryWords = latestRound.second.dictionaryWords
                if (dictionaryWords != null) {
                    presenter.showNames(dictionaryWords.toTypedArray(), latestRound)
                }
            }
        }
    }

    /**
     * showEndGameDialog runs only after end_the_game is pressed.
     */
    fun confirmEndGame() {
        val dialogBuilder = PictureDialogBuilder(this, 400)
        dialogBuilder.setIcon(
            R.drawable.ic_finish_24px, R.string.end_of_the_game,
            R.string.end_of_the_game_question
        )
        dialogBuilder.addButton(android.R.string.cancel)
        dialogBuilder.addButton(R.string.end_the_game, {
            showEndGameDialog()
        })
        dialogBuilder.build().show()
    }

    /**
     * Only shows the controls help dialog; no rounds are touched here.
     */
    override fun clearRounds() {
        val dialogBuilder = PictureDialogBuilder(this, 400)
        val view = ControlsHelp(this)
        dialogBuilder.setViews(R.drawable.ic_info_24px, R.string.controls, DialogIconSize.MINI, view)
        dialogBuilder.addButton(android.R.string.ok)
        dialogBuilder.build().show()
    }

    override fun supportFinishAfterTransition() {
        // Example: with the warning enabled and a round that is null or not terminated, the dialog
        // appears; with the warning disabled, or a terminated game, the activity finishes at once.
        if (sharedPreferences.getDisplayLeavingWarning(resources) && presenter.round.let { it == null || !it.isTerminated() }) {
            val pictureDialogBuilder = PictureDialogBuilder(this, 320)
            pictureDialogBuilder.setIcon(R.drawable.ic_info_24px, R.string.info, R.string.leaving_game_warning)
            pictureDialogBuilder.setCancelable(false)
            // The dialog cannot be cancelled, so the only way out is this button, which finishes
            // the activity.
            pictureDialogBuilder.addButton(R.string.i_understand, this::finishAfterLeaving)
            pictureDialogBuilder.build().show()
        } else {
            super.supportFinishAfterTransition()
        }
    }

    /**
     * Turns the warning off for good, so later exits skip the dialog.
     */
    private fun finishAfterLeaving() {
        sharedPreferences.setDisplayLeavingWarning(resources, false)
        // Calls the superclass version directly, so the warning check in the override is not run
        // again.
        super.supportFinishAfterTransition()
    }

    /**
     * Public so other views can change the mode. It persists the mode and updates the main button
     * icon, but does not start a round; setInputMode does that.
     */
    fun saveInputMode(scoreType: InputMethod) {
        sharedPreferences.setDefaultInputMode(resources, scoreType)
        val binding = binding as ScoreBoardBinding?
        val newRoundButton = binding?.newRound
        newRoundButton?.setImageResource(scoreType.iconRes)
    }

    override val titleResId: Int = R.string.score_board_ad_unit_id
}
