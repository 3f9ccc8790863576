/*
 * Abstract drawer-based host activity that swaps fragments into a container, opens the score board
 * and player statistics screens, and refreshes the nested history, players and new-game fragments
 * when those screens return. Drawer entries come from the top-level menuItems() list, filtered by
 * purchase status, and are rebuilt whenever the observed purchase status emits. One boolean flag
 * is shared by the billing result path and the purchase screens. Subclasses decide how a game
 * activity is started, whether the disclaimer shows, how game results are read and how game
 * fragments reload.
 */
package net.weltanex.belotescore.ui.activity

import app.ads.AdSuppression
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Observer
import app.ads.billing.BillingProduct
import app.consent.ConsentManager
import app.ui.binding.GameManagementActivityBinding
import draweritems.BottomDrawerItem
import draweritems.ScoreAppDrawerItem
import net.weltanex.belotescore.ScoreApp
import net.weltanex.belotescore.base.ABaseActivity
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.Player
import net.weltanex.belotescore.ui.activity.gamemanagement.GameManagementHost
import net.weltanex.belotescore.ui.activity.gamemanagement.GameManagementViewState
import net.weltanex.belotescore.ui.activity.playerstatistics.PlayerStatisticsActivity
import net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardActivity
import net.weltanex.belotescore.ui.custom.CustomDialog
import net.weltanex.belotescore.ui.custom.drawer.AppDrawerHeaderView
import net.weltanex.belotescore.ui.fragment.gamemanagement.GameManagementFragment
import net.weltanex.belotescore.ui.fragment.history.GameHistoryFragment
import net.weltanex.belotescore.ui.fragment.newgame.NewGameFragment
import net.weltanex.belotescore.ui.fragment.players.PlayersFragment
import net.weltanex.scrabbleassistant.R
import app.game.ScorePurchaseStatusManager
import app.util2.getDisplayThisIsAGameWarning
import app.util2.getNavigationBarHeight
import app.util2.setDisplayThisIsAGameWarning
import verification.PackageVerifier
import javax.inject.Inject
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.mikepenz.materialdrawer.util.addItems
import com.mikepenz.materialdrawer.util.addStickyDrawerItems
import com.mikepenz.materialdrawer.util.setItems

/**
 * Acts as its own view state and as the host that child fragments call back into for navigation
 * and refreshes.
 */
abstract class AbstractGameManagementActivity : ABaseActivity<GameManagementActivityBinding, GameManagementViewState>(),
    GameManagementViewState, GameManagementHost {

    override val toolbar: Toolbar?
        get() = binding?.toolbar

    @Inject
    lateinit var scorePurchaseStatusManager: ScorePurchaseStatusManager

    @Inject
    lateinit var billingClientLifecycle: BillingProduct

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Set from purchase view visibility and from billing results (request 2000), and read back
     * through isPurchaseEnabled.
     */
    private var refreshEnabled = true

    /**
     * Holds -1 until a returning screen supplies a GAME_ID extra; also -1 when the extra or result
     * intent is missing.
     */
    private var currentGameId: Long = -1L

    private lateinit var actionBarDrawerToggle: ActionBarDrawerToggle

    /**
     * Back from any drawer page other than position 1 returns to position 1 first, so a second
     * back press is needed to leave the activity.
     */
    private inner class BackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Handle the back button press here
            if (binding?.slider?.selectedItemPosition == 1) {
                supportFinishAfterTransition()
            } else {
                binding?.slider?.setSelectionAtPosition(1, true)
            }
        }
    }

    private val backPressCallback = BackPressCallback()

    override fun setRefreshEnabled(refreshEnabled: Boolean) {
        this.refreshEnabled = refreshEnabled
    }

    override fun isRefreshEnabled(): Boolean {
        return refreshEnabled
    }

    /** The purchase screens skip one product reload after a billing flow returns (refresh off). */
    override val isPurchaseEnabled: Boolean
        get() = isRefreshEnabled()

    /**
     * Showing the purchase view turns refresh on and hiding it turns refresh off, so both names
     * share one flag.
     */
    override fun setPurchaseViewShown(shown: Boolean) = setRefreshEnabled(shown)

    override fun createBinding(inflater: LayoutInflater): GameManagementActivityBinding {
        return GameManagementActivityBinding.inflate(layoutInflater)
    }

    abstract fun startGameActivity(intent: Intent, game: Game)
    abstract fun shouldShowDisclaimer(): Boolean

    /**
     * The subclass hook receives the same intent before launch; the chosen launcher decides what
     * reloads afterwards, and continuing a game also passes the result to handleResultIntent and
     * reloads history with displayResume set.
     */
    override fun openScoreBoard(game: Game, continueGame: Boolean) {
        val intent = Intent(this, ScoreBoardActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("GAME_ID", game.gameId)
        startGameActivity(intent, game)
        if (continueGame) {
            gameResultLauncher.launch(intent)
        } else {
            newGameResultLauncher.launch(intent)
        }
    }

    /**
     * Statistics screen gets the id, the whole player and its game count; only result code 100
     * triggers the reloads in playerStatisticsLauncher.
     */
    override fun openPlayerStatistics(player: Player) {
        val intent = Intent(this, PlayerStatisticsActivity::class.java)
        intent.putExtra("player_id", player.playerId)
        intent.putExtra("player", player)
        intent.putExtra("player_game_count", player.gameCount)
        playerStatisticsLauncher.launch(intent)
    }

    protected abstract fun refreshGameFragments()

    abstract fun handleResultIntent(intent: Intent?)

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // For 2000 the flag takes whatever the billing handler returns, and false when there is no
        // intent; 2001 passes the result to the ad suppression check.
        if (requestCode == 2000) {
            setRefreshEnabled(if (intent != null) billingClientLifecycle.handleActivityResult(intent) else false)
        } else if (requestCode == 2001) {
            AdSuppression.isAdSuppressed(
                billingClientLifecycle, this@AbstractGameManagementActivity, intent
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen library requires installation before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // Call this function when your app starts or when appropriate
        ConsentManager.requestConsent(this, false)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar?.setNavigationIcon(R.drawable.ic_menu_burger_horizontal_24px)

        // Tied to this activity's lifecycle, so the callback is only active while the activity is
        // started.
        onBackPressedDispatcher.addCallback(this, backPressCallback)

        // Initial drawer entries; the purchase observer may replace them as soon as it is
        // attached.
        val items = menuItems()
        binding?.slider?.let { it.addItems(*items.toTypedArray()) }
        binding?.slider?.closeOnClick = false
        binding?.slider?.stickyFooterShadow = false
        binding?.slider?.tintStatusBar = false
        binding?.slider?.headerPadding = false

        // create ActionBarDrawerToggle
        actionBarDrawerToggle = ActionBarDrawerToggle(
            this, binding?.drawerLayout, toolbar, R.string.material_drawer_open, R.string.material_drawer_close
        )

        binding?.drawerLayout?.setStatusBarBackgroundColor(Color.TRANSPARENT)

        setupDrawer()

        // observeForever is not lifecycle-aware, so onDestroy must remove this observer; LiveData
        // also delivers an already set value straight away, which rebuilds the drawer at once.
        scorePurchaseStatusManager.purchaseStatus().observeForever(purchaseStateObserver)
    }

    override fun onDestroy() {
        scorePurchaseStatusManager.purchaseStatus().removeObserver(purchaseStateObserver)
        super.onDestroy()
    }

    private val purchaseStateObserver = Observer<Boolean> { isPremium ->
        updateDrawer(isPremium)
    }

    /**
     * The list is rebuilt through menuItems(), which asks the purchase manager itself rather than
     * using the passed flag, and selection is forced back to position 1.
     */
    private fun updateDrawer(isPremium: Boolean) {
        binding?.slider?.let { it.setItems(*menuItems().toTypedArray()) }
        binding?.slider?.adapter?.notifyDataSetChanged()
        if (binding?.slider?.selectedItemPosition != 1) {
            binding?.slider?.setSelectionAtPosition(1, true)
        }
    }

    private fun closeDrawer() {
        binding?.slider?.let { slider -> slider.drawerLayout?.closeDrawer(slider) }
    }

    override fun onStart() {
        super.onStart()

        // Shown on every start while the stored preference is true; only the button clears it, so
        // dismissing by other means shows it again next time.
        if (shouldShowDisclaimer()) {
            if (sharedPreferences.getDisplayThisIsAGameWarning(resources)) {
                CustomDialog(this, 320).apply {
                    setContent(
                        R.drawable.ic_info_24px, R.string.warning, R.string.this_app_is_not_a_game_explanation
                    )
                    addButton(
                        R.string.i_understand, {
                            applyScorePreferences()
                        }
                    )
                }.build().show()
            }
        }
    }

    private fun setupDrawer() {
        // The app promotion item is added only when the package check passes.
        val packageName = packageName
        if (PackageVerifier.isVerified(this, packageName)) {
            val appItem = ScoreAppDrawerItem(app as ScoreApp)
            binding?.slider?.let { it.addStickyDrawerItems(appItem) }
        }
        binding?.slider?.let {
            // Identifier 1001 marks the non-selectable bottom item; it has no matching menu entry,
            // so clicking it changes nothing in onDrawerItemClick.
            it.addStickyDrawerItems(BottomDrawerItem().apply {
                isSelectable = false
                identifier = 1001L
            })
        }

        binding?.slider?.apply {
            // Every click goes to onDrawerItemClick, whose result is always false.
            onDrawerItemClickListener = { _, drawerItem, _ ->
                onDrawerItemClick(drawerItem)
            }
        }
        // set the header view
        binding?.slider?.headerView = AppDrawerHeaderView(this)

        // Runs once the drawer layout is attached and laid out
        binding?.drawerLayout?.post {
            applyWindowInsets()
        }
    }

    // Keeps the drawer content above the navigation bar and attaches the toggle to the drawer
    private fun applyWindowInsets() {
        binding?.slider?.setPadding(
            0, 0, 0, window.getNavigationBarHeight()
        )
        binding?.slider?.drawerLayout?.addDrawerListener(actionBarDrawerToggle)
    }

    private fun onDrawerItemClick(drawerItem: IDrawerItem<*>): Boolean {
        // Drawer identifiers were set from durationMillis in menuItems(), so this maps a clicked
        // item back to its entry; the unfiltered list is searched here.
        val item = net.weltanex.belotescore.ui.activity.menuItems().firstOrNull { it.durationMillis == drawerItem.identifier }
        if (item != null) {
            // The second argument false stops setSelection from firing the click listener again
            // and re-entering this method.
            binding?.slider?.setSelection(item.durationMillis, false)

            // can also replace a Fragment (by acting as a ContentFragment like an activity)
            val fragment = item.fragmentCreator?.invoke()
            if (fragment != null) {
                val ft = supportFragmentManager.beginTransaction()
                // The entry's tag lets the fragment be found later by tag.
                ft.replace(R.id.fragment_container, fragment, item.tag)
                // closeOnClick is off, so the drawer has to be closed here before the swap is
                // committed.
                closeDrawer()
                ft.commit()
            }

            // Runs even when the entry has no fragment, so an entry can be a pure action.
            item.callback?.invoke(this)
        }
        return false
    }

    /**
     * Each enabled entry becomes a tinted PrimaryDrawerItem; for example, an entry with
     * durationMillis 3 gets identifier 3, which onDrawerItemClick later looks up.
     */
    private fun menuItems(): List<IDrawerItem<*>> {
        return net.weltanex.belotescore.ui.activity.menuItems().filter { it.isEnabled(this, scorePurchaseStatusManager) }.map { menuItem ->
            PrimaryDrawerItem().apply {
                nameRes = menuItem.primaryRes
                iconRes = menuItem.secondaryRes
                identifier = menuItem.durationMillis
                isIconTinted = true
            }
        }.toTypedArray().toMutableList()
    }

    /**
     * Order matters: the subclass reads the result first, history reloads with resume shown,
     * players reload, then selection and game fragments reset.
     */
    private val gameResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data: Intent? = result.data
        handleResultIntent(data)
        refreshHistory(true)
        refreshPlayers()
        onGameSelected(data)
    }

    /**
     * Same as gameResultLauncher, but the result intent is not handed to the subclass and history
     * reloads without resume.
     */
    private val newGameResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data: Intent? = result.data
        refreshHistory()
        refreshPlayers()
        onGameSelected(data)
    }

    private val playerStatisticsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == 100) {
            refreshPlayers()
            refreshHistory()
            refreshNewGame()
        }
    }


    /**
     * Returns the drawer to position 1, shows the first page of the game management fragment, lets
     * the subclass reload, then records the returned game id.
     */
    private fun onGameSelected(intent: Intent?) {
        binding?.slider?.setSelectionAtPosition(1)
        val fragment =
            supportFragmentManager.fragments.firstOrNull { it is GameManagementFragment } as? GameManagementFragment
        fragment?.showFirstPage()
        refreshGameFragments()
        currentGameId = intent?.getLongExtra("GAME_ID", -1L) ?: -1L
    }

    private fun applyScorePreferences() {
        sharedPreferences.setDisplayThisIsAGameWarning(resources, false)
    }

    /**
     * Looks only in the first GameManagementFragment's child fragments; if either fragment is
     * absent nothing reloads.
     */
    private fun refreshHistory(displayResume: Boolean = false) {
        val fragment = supportFragmentManager.fragments.firstOrNull { it is GameManagementFragment }
        val historyFragment = fragment?.childFragmentManager?.fragments?.firstOrNull { it is GameHistoryFragment }
        (historyFragment as? GameHistoryFragment)?.reloadGames(displayResume)
    }

    /**
     * Same child lookup as refreshHistory, but for the new-game page.
     */
    private fun refreshNewGame() {
        val fragment = supportFragmentManager.fragments.firstOrNull { it is GameManagementFragment }
        val historyFragment = fragment?.childFragmentManager?.fragments?.firstOrNull { it is NewGameFragment }
        (historyFragment as? NewGameFragment)?.reload()
    }

    /**
     * Same child lookup again, for the players page; it is public through GameManagementHost so
     * fragments can trigger it.
     */
    override fun refreshPlayers() {
        val fragment = supportFragmentManager.fragments.firstOrNull { it is GameManagementFragment }
        val playerFragment = fragment?.childFragmentManager?.fragments?.firstOrNull { it is PlayersFragment }
        (playerFragment as? PlayersFragment)?.reloadPlayers()
    }
}
