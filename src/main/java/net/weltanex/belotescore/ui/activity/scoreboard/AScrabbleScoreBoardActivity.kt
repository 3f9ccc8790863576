/*
 * Hosts a two-page scoreboard for a Scrabble game: a pager with swipe turned off, driven by a
 * bottom navigation bar, plus a toolbar menu whose entries depend on the loaded round. At start
 * the game id from the intent goes to the presenter. Later presenter callbacks (showRounds,
 * updateTitle, showStatistics) refresh the tiles badge, the title and the menu. Sharing either
 * asks the presenter for a picture or opens an export screen kept in an on-demand module, which is
 * downloaded first if it is missing. Download progress comes back through a listener that is
 * registered only while the download dialog or the activity lives.
 */
package net.weltanex.belotescore.ui.activity.scoreboard

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ads.billing.AdsManager
import unnamed.ProgressCalculator
import app.download.DownloadListener
import app.download.DownloadState
import app.game.RoundSpeechFormatter
import app.game2.Game2
import app.game2.ScrabbleRound
import app.model2.ScoreBoardImage
import net.weltanex.belotescore.data.models.Round
import net.weltanex.belotescore.data.models.RoundWord
import app.ui.util.ShareHelper
import app.tiles2.GameStatus
import app.tiles2.RemainingTile
import app.tiles2.SharingType
import app.adapters.TwoPageAdapter
import app.ui.binding.ScoreBoardBinding
import app.ui.host.LoadingDialog
import app.ui.host.LoadingIndicator
import app.util2.isBlockUnavailableLettersInput
import app.util2.isEachTurnAnnouncementEnabled
import app.util2.isEcologicalScrabbleEnabled
import app.util2.show
import oblanex.DynamicModuleInstaller
import java.io.Serializable
import javax.inject.Inject
import mapping.toMap
import net.weltanex.belotescore.ui.activity.AbstractScoreBoardActivity
import net.weltanex.belotescore.ui.custom.DialogIconSize
import net.weltanex.belotescore.ui.custom.PictureDialogBuilder
import net.weltanex.belotescore.ui.custom.RemainingTilesView
import net.weltanex.belotescore.ui.custom.ScrabbleAssetsSharingView
import net.weltanex.belotescore.ui.custom.TilesCountBadge
import net.weltanex.belotescore.ui.custom.dynamicfeature.DynamicFeatureDownloadStatusView
import net.weltanex.belotescore.ui.fragment.board.ScrabbleBoardFragment
import net.weltanex.belotescore.ui.fragment.chart.GameChartDialogFragment
import net.weltanex.belotescore.ui.fragment.gamesummary.GameSummaryFragment
import net.weltanex.belotescore.ui.fragment.newround.ANewRoundFragment
import net.weltanex.belotescore.uicompose.activity.camera.CameraFragment
import net.weltanex.scrabbleassistant.R

/**
 * Subclasses supply the presenter, the menu and title resources and the pager adapter. The binding
 * must be a ScoreBoardBinding for any of the view wiring to happen.
 */
abstract class AScrabbleScoreBoardActivity<P : ScoreBoardState, V : ScoreBoardView> :
    AbstractScoreBoardActivity<V>(),
    ScoreBoardView {
    /**
     * Created on the first menu preparation when letter blocking is enabled, then reused. It stays
     * null otherwise, and badge updates in showRounds are then skipped.
     */
    private var tilesCountBadge: TilesCountBadge? = null

    @Inject
    lateinit var roundToSpeechManager: RoundSpeechFormatter

    /**
     * Checks, installs and reports progress for the module that holds the spreadsheet export
     * screen.
     */
    @Inject
    lateinit var onDemandDynamicFeatureManager: DynamicModuleInstaller

    abstract val presenter: ScoreBoardState

    /**
     * Read once from the intent and 4 when the extra is missing. The badge count uses this value,
     * not the size of the round's player list.
     */
    val playerCount: Int by lazy {
        intent.getIntExtra("PLAYER_COUNT", 4)
    }
    /**
     * Created on first use and handed out through getAdapter as the loading indicator.
     */
    private val tilesDialog: LoadingDialog by lazy { LoadingDialog(this, false) }

    protected abstract val menuResId: Int

    abstract val titleResId: Int

    abstract fun createPagerAdapter(): TwoPageAdapter

    override val toolbar: Toolbar?
        get() = requireBinding()?.appBar?.toolbar

    /**
     * The action bar title is cleared here and later filled by updateTitle once a game is known.
     */
    protected override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = ""
        }
        // Back is handled in order: close manual round input, then hide the camera, then return
        // from the board page to the scores page, and only then finish.
        onBackPressedDispatcher.addCallback(
            this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val newRoundFragment: ANewRoundFragment<*>? = findNewRoundFragment()
                    val cameraFragment: CameraFragment? = findCameraFragment()
                    if (newRoundFragment != null && newRoundFragment.isVisible) {
                        newRoundFragment.hideRoundInput()
                    } else if (cameraFragment != null && cameraFragment.isVisible) {
                        cameraFragment.setCameraVisible(false)
                    } else if (requireBinding() != null && requireBinding()?.scoreBoardPager?.currentItem == 1) {
                        requireBinding()?.scoreBoardPager?.setCurrentItem(0, true)
                        requireBinding()?.scoreBoardNavigation?.selectedItemId = R.id.action_scores
                    } else {
                        supportFinishAfterTransition()
                    }
                }
            })
        requireBinding()?.scoreBoardNavigation?.inflateMenu(R.menu.bottom_menu_score_board)
        // Keeps both pages alive, so board state is not rebuilt when switching tabs.
        requireBinding()?.scoreBoardPager?.offscreenPageLimit = 2
        requireBinding()?.scoreBoardPager?.adapter = createPagerAdapter()
        // Swiping is off; pages change only through onBottomNavItemSelected or the back handler.
        requireBinding()?.scoreBoardPager?.isUserInputEnabled = false
        requireBinding()?.scoreBoardNavigation?.setOnItemSelectedListener { item: MenuItem ->
            onBottomNavItemSelected(
                item
            )
        }
        // The game id is passed on with -1 when the intent has none.
        presenter.onTimeout(intent.getLongExtra("GAME_ID", -1))
        // Uses the current LiveData value at once, or true before any value exists, then keeps
        // watching it.
        val showAd: Boolean = scorePurchaseStatusManager.getAdsEnabled().value ?: true
        showBanner(showAd)
        scorePurchaseStatusManager.getAdsEnabled()
            .observe(this) { t: Boolean? -> onLoadingChanged(t) }
    }

    /**
     * Board maps to page 1 and scores to page 0. Any other item is accepted without changing the
     * page.
     */
    private fun onBottomNavItemSelected(p0: MenuItem): Boolean {
        val itemId = p0.itemId
        if (itemId == R.id.action_board) {
            requireBinding()?.scoreBoardPager?.setCurrentItem(1, true)
        } else if (itemId == R.id.action_scores) {
            requireBinding()?.scoreBoardPager?.setCurrentItem(0, true)
        }
        return true
    }

    /**
     * Only hides the banner when the observed value is false; a later true does not show it again.
     */
    private fun onLoadingChanged(isPurchased: Boolean?) {
        if (!isPurchased!!) {
            requireBinding()?.adBannerContainer?.visibility = View.GONE
        }
    }

    /**
     * Launched by class name, because the export screen lives in a separately installed module.
     * The round goes in as a HashMap under "GAME" because the bundle accepts only Serializable
     * values. With no round loaded the extras are empty.
     */
    private fun openRoadmapExport() {
        val intent = Intent()
            .setClassName(this, "weltanex.net.scrabblescoreassetsexport.ui.activity.RoadmapExportActivity")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val bundle = Bundle()
        presenter.round?.let {
            bundle.putSerializable("GAME", HashMap(toMap(it) as Map<String, Serializable?>))
        }
        intent.putExtras(bundle)
        val options: ActivityOptionsCompat = ActivityOptionsCompat.makeCustomAnimation(
            this, android.R.anim.fade_in,
            android.R.anim.fade_out
        )
        startActivity(intent, options.toBundle())
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(menuResId, menu)
        return true
    }

    /**
     * Lets a tap on the badge action view go through the same path as a normal tap on the menu
     * item.
     */
    private fun onBadgeClick(item: MenuItem, view: View) {
        onOptionsItemSelected(item)
    }

    /**
     * Re-run after each invalidateOptionsMenu, for example from updateTitle. Game status is
     * compared against enum ordinals, so the round stores its status as an index.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val isGameFinished = presenter.round != null && presenter.round?.status ==
            GameStatus.FINISHED.ordinal
        val isGameRunning = presenter.round != null && presenter.round?.status ==
            GameStatus.IN_PROGRESS.ordinal
        val item = menu.findItem(R.id.menu_broadcast_game)
        if (item != null) {
            item.isVisible = resources.getBoolean(R.bool.broadcast_enable)
        }
        val shareMenuItem = menu.findItem(R.id.menu_share)
        if (shareMenuItem != null) {
            // A null roundCount counts as 0, so sharing is offered once at least one round exists
            // or the game has ended.
            shareMenuItem.isVisible = presenter.round != null &&
                (presenter.round?.roundCount ?: 0 > 0 || presenter.round?.isTerminated() == true)
        }
        val remainingTilesMenuItem = menu.findItem(R.id.menu_remaining_tiles)
        if (remainingTilesMenuItem != null) {
            remainingTilesMenuItem.isVisible = isGameRunning
            // Setting an action view replaces the item's default rendering, so its clicks are
            // routed through onBadgeClick by hand.
            if (sharedPreferences.isBlockUnavailableLettersInput(resources)) {
                tilesCountBadge = tilesCountBadge ?: TilesCountBadge(this)
                remainingTilesMenuItem.actionView = tilesCountBadge
                tilesCountBadge?.setOnClickListener { view ->
                    onBadgeClick(
                        remainingTilesMenuItem, view!!
                    )
                }
            }
        }
        val penaltyMenuItem = menu.findItem(R.id.menu_penalty_for_irregular_draw)
        if (penaltyMenuItem != null) {
            penaltyMenuItem.isVisible = isGameRunning
        }
        val recycleLetterMenuItem = menu.findItem(R.id.menu_recycle_letter)
        if (recycleLetterMenuItem != null) {
            // Needs a running game, the ecological option turned on, and blank tiles in the round.
            val isVisible =
                isGameRunning && sharedPreferences.isEcologicalScrabbleEnabled(resources) &&
                    presenter.round?.hasBlankTiles() == true
            recycleLetterMenuItem.isVisible = isVisible
        }
        val summaryMenuItem = menu.findItem(R.id.menu_game_summary)
        if (summaryMenuItem != null) {
            summaryMenuItem.isVisible = isGameFinished
        }
        val gamePlotMenuItem = menu.findItem(R.id.menu_game_chart)
        if (gamePlotMenuItem != null) {
            // The chart needs at least one round; a null count counts as 0 and hides it.
            gamePlotMenuItem.isVisible = presenter.round?.roundCount ?: 0 > 0
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                supportFinishAfterTransition()
                true
            }

            R.id.menu_game_chart -> {
                presenter.round?.let { GameChartDialogFragment.newInstance(it).show(supportFragmentManager, "chart") }
                true
            }

            R.id.menu_game_summary -> {
                presenter.round?.let { GameSummaryFragment.newInstance(it).show(supportFragmentManager, "end_game_summary") }
                true
            }

            // Only asks the presenter to start loading; the result arrives later through
            // showRounds.
            R.id.menu_remaining_tiles -> {
                presenter.setLoading(true)
                true
            }

            R.id.menu_share -> {
                shareAssets()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun showStatistics(scoreSharingAssets: ScoreBoardImage) {
        ShareHelper(this, trackingManager).shareImage(
            this, scoreSharingAssets.title, scoreSharingAssets.scoreBoard,
            "android_score_tracker"
        )
    }

    /**
     * Either shows every remaining tile in a dialog or updates only the toolbar badge. Without a
     * round, 7 tiles per player and 0 players are assumed.
     */
    override fun showRounds(
        remainingLangTiles: List<RemainingTile>,
        showAsDialog: Boolean
    ) {
        val tilesInitialStockByPlayer: Int = presenter.round?.tilesCount ?: 7
        if (showAsDialog) {
            val contentView = RemainingTilesView(this)
            contentView.setRemainingTiles(
                remainingLangTiles,
                presenter.round?.gamePlayerList?.size ?: 0, tilesInitialStockByPlayer
            )
            val dialog: AlertDialog
            val builder = PictureDialogBuilder(this, 560)
            builder.setViews(R.drawable.ic_bag, R.string.remaining_tiles, DialogIconSize.DEFAULT, contentView)
            builder.enableTitleBar()
            builder.setCompact(false)
            builder.addButton(textResId = android.R.string.ok)
            dialog = builder.build()
            dialog.show()
            return
        }
        // Example: 100 tiles left, 7 per player, 4 players gives 100 - 28 = 72 in the badge. With
        // 20 left, 28 is capped to 20, giving 0. A null count adds 0.
        val totalRemainingTilesCount = remainingLangTiles.sumOf { it.count ?: 0 }
        // Tiles still in the bag: everything not held on the players' racks
        val stockTilesCount =
            totalRemainingTilesCount - (tilesInitialStockByPlayer * playerCount).coerceAtMost(
                totalRemainingTilesCount
            )
        tilesCountBadge?.setBadgeCount(stockTilesCount.coerceAtLeast(0))
    }

    /**
     * Always returns the same lazily created dialog.
     */
    override fun getAdapter(): LoadingIndicator {
        return tilesDialog
    }

    /**
     * The chooser dialog is closed after either choice.
     */
    private fun onSharingTypeChosen(dialog: AlertDialog, sharingType: SharingType) {
        when (sharingType) {
            SharingType.PICTURE -> {
                presenter.onReset()
            }

            SharingType.SPREADSHEET -> {
                openRoadmapOrDownload()
            }
        }
        dialog.dismiss()
    }

    /**
     * If the module is already installed the export opens at once with no dialog. Otherwise a
     * download dialog is built and shown once the install request is accepted.
     */
    private fun openRoadmapOrDownload() {
        if (onDemandDynamicFeatureManager.isModuleInstalled("scrabblescoreassetsexport")) {
            this.openRoadmapExport()
            return
        }
        val progressView = DynamicFeatureDownloadStatusView(this)
        val dialog: AlertDialog
        val builder = PictureDialogBuilder(this)
        builder.setViews(R.drawable.ic_download, R.string.download, DialogIconSize.DEFAULT, progressView)
        builder.addButton(textResId = R.string.close)

        dialog = builder.build()
        // The builder view looked up with 0 stays hidden until onFailure shows it again.
        builder.findViewById(0)?.visibility = View.INVISIBLE
        // Dismissing also fires the dismiss listener, which unregisters the download listener
        // before the export opens.
        fun onConfirm() {
            dialog.dismiss()
            this.openRoadmapExport()
        }
        val downloadListener = DownloadListener { state: DownloadState -> updateDownloadStatus(
            ::onConfirm, progressView, state
        ) }
        // The listener is removed on dismiss and also when the activity is destroyed, so updates
        // do not reach a dead dialog or activity. The download itself is not cancelled.
        dialog.setOnDismissListener {
            onDemandDynamicFeatureManager
                .splitInstallManager.unregisterListener(downloadListener)
        }
        onDemandDynamicFeatureManager
            .splitInstallManager.registerListener(downloadListener)
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                onDemandDynamicFeatureManager
                    .splitInstallManager.unregisterListener(downloadListener)
            }
        })
        // Turns the same dialog into an error view, with the failure label and reason, and then
        // shows it.
        fun onFailure(reason: Int) {
            builder.header?.setErrorStyle()
            builder.header?.setLabel(resources.getString(R.string.download_failure))
            progressView.showError(reason)
            val view = builder.findViewById(0)
            view?.show()
            dialog.show()
        }

        // The dialog is shown once the install request succeeds. If the request itself fails,
        // the dialog is shown with its header and progress view in the error state.
        onDemandDynamicFeatureManager.installModule(
            "scrabblescoreassetsexport", {
                dialog.show()
            }, ::onFailure
        )
    }

    /**
     * Each status value has a fixed branch; any value not listed hides the progress.
     */
    private fun updateDownloadStatus(
        onConfirm: () -> Unit, progressView: DynamicFeatureDownloadStatusView,
        state: DownloadState
    ) {
        // Maps the numeric session status to the progress view
        when (state.status) {
            0, 8 -> {
                progressView.hideProgress()
            }

            1 -> {
                progressView.showPending()
            }

            2 -> {
                // Built from downloaded and total bytes through ProgressCalculator.
                val progress =
                    ProgressCalculator.percent(state.bytesDownloaded, state.totalBytes)
                progressView.showProgress(progress)
            }

            3 -> {
                progressView.showProgress(100)
            }

            4 -> {
                progressView.showInstalling()
            }

            5 -> {
                // This branch dismisses the dialog and opens the export screen through onConfirm.
                onConfirm()
            }

            6, 7, 9 -> {
                progressView.showError(state.errorCode)
            }

            else -> {
                progressView.hideProgress()
            }
        }
    }

    /**
     * Switches to the board tab as if it were tapped, then tells the board fragment tagged "f1" to
     * show the round. If that fragment is not found, only the tab changes.
     */
    fun showRound(round: ScrabbleRound) {
        requireBinding()?.scoreBoardNavigation?.selectedItemId = R.id.action_board
        requireBinding()?.scoreBoardNavigation?.menu?.performIdentifierAction(R.id.action_board, 0)
        val fragment =
            supportFragmentManager.findFragmentByTag("f1") as ScrabbleBoardFragment?
        fragment?.selectRound(round)
    }

    /**
     * Returns early when the binding has no banner container. A non-null pair from loadBanner is
     * used as width then height for the container, and the top margin is shown.
     */
    open fun showBanner(showAd: Boolean) {
        val adContainer =
            requireBinding()?.adBannerContainer ?: return
        val boardSize =
            activityLifecycleCallbacks.loadBanner(
                this, lazyContext, AdsManager.getBannerAdUnit(
                    false,
                    getString(titleResId)
                ), adContainer, showAd
            )
        if (boardSize != null) {
            requireBinding()?.adBannerTopMargin?.visibility = View.VISIBLE
            adContainer.layoutParams = LinearLayoutCompat.LayoutParams(boardSize.first, boardSize.second)
        }
    }

    /**
     * The page argument is ignored; this always finishes the activity.
     */
    public override fun selectPage(page: Int) {
        supportFinishAfterTransition()
    }

    /**
     * The title is described by the GameStatus entry at game.status. An index outside the entries
     * gives an empty title.
     */
    open fun updateTitle(game: Game2) {
        supportActionBar?.title =
            GameStatus.entries.getOrNull(game.status)
                ?.describe(resources, game) ?: ""
        // With letter blocking on, each title update also asks the presenter to reload, keeping
        // the badge current.
        if (sharedPreferences.isBlockUnavailableLettersInput(resources)){
            presenter.setLoading(false)
        }
        // Forces onPrepareOptionsMenu to run again so item visibility follows the new status.
        invalidateOptionsMenu()
    }

    /**
     * Goes through the same steps as showRound but selects no round.
     */
    fun selectBoardTab() {
        requireBinding()?.scoreBoardNavigation?.selectedItemId = R.id.action_board
        requireBinding()?.scoreBoardNavigation?.menu?.performIdentifierAction(R.id.action_board, 0)
    }

    /**
     * From Android P on, the user picks picture or spreadsheet in a dialog. Older versions go
     * straight to the picture path.
     */
    fun shareAssets() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val contentView = ScrabbleAssetsSharingView(this)
            val builder = PictureDialogBuilder(this)
            builder.setViews(R.drawable.ic_action_share_24px, R.string.share, DialogIconSize.DEFAULT, contentView)
            val dialog = builder.build()
            contentView.onSharingTypeSelected = { sharingType: SharingType? ->
                onSharingTypeChosen(
                    dialog,
                    sharingType!!
                )
            }
            dialog.show()
        } else {
            presenter.onReset()
        }
    }

    /**
     * Does nothing unless per-turn announcements are enabled and a round is loaded. The pair is
     * cast unchecked, so callers must pass a Round with its word list.
     */
    fun speakRound(round: Pair<*, *>) {
        if (sharedPreferences.isEachTurnAnnouncementEnabled(resources)) {
            this.presenter.round?.let {
                @Suppress("UNCHECKED_CAST")
                roundToSpeechManager.describeRound(
                    round as Pair<Round, List<RoundWord>>,
                    it.eScrabbleLanguage
                ) { value: String? ->
                    applyTitle(
                        value
                    )
                }
            }
        }
    }

    /**
     * Returns null when there is no binding or it is null, so every caller uses null-checked
     * access.
     */
    private fun requireBinding(): ScoreBoardBinding? {
        return this.binding as ScoreBoardBinding?
    }

    /**
     * A null text from the formatter is dropped and not spoken.
     */
    private fun applyTitle(title: String?) {
        if (title != null) {
            speak(title)
        }
    }

    /**
     * Returns null when nothing has the tag or the fragment is of another type, which the back
     * handler treats as not shown.
     */
    fun findCameraFragment(): CameraFragment? {
        return supportFragmentManager.findFragmentByTag("new_round_camera_fragment")
            as? CameraFragment
    }

    fun findNewRoundFragment(): ANewRoundFragment<*>? {
        return supportFragmentManager.findFragmentByTag("new_round_manual_fragment")
            as? ANewRoundFragment<*>
    }
}
