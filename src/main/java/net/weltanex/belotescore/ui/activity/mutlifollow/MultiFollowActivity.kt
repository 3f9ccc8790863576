/*
 * Shows a staggered grid of followed remote score games and opens a selected game's scoreboard in
 * an overlay container. On creation it reads a FollowedRemoteGames extra from the intent and
 * passes it to the presenter, which calls back showRemoteGames to refresh the adapter and title,
 * or onGameAccessError to offer a retry dialog. The options menu opens FollowMoreRoomFragment to
 * add games up to a cap of 32, and its result goes back to the presenter. A BannerAdManager stays
 * registered on the application from onCreate to onDestroy and sizes the banner container.
 */
package net.weltanex.belotescore.ui.activity.mutlifollow

import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ads.BannerAdManager
import app.game.ScorePurchaseStatusManager
import app.model2.FollowedRemoteGames
import app.model2.FollowingPlayer
import app.adapters.FollowAdapter
import app.ads.billing.AdsManager.getBannerAdUnit
import app.ui.binding.MultiFollowActivityBinding
import app.ui.game.getCardHeight
import app.util2.appear
import app.util2.disappear
import app.util2.widthDp
import app.view.BasePresenter
import javax.inject.Inject
import net.weltanex.belotescore.ui.custom.PictureDialogBuilder
import net.weltanex.belotescore.ui.fragment.followmoreroom.FollowMoreRoomFragment
import net.weltanex.belotescore.ui.fragment.mutlifollowingscoreboard.AMultiFollowingScoreBoardFragment
import net.weltanex.belotescore.ui.fragment.mutlifollowingscoreboard.MultiFollowingScoreBoardFragment
import net.weltanex.scrabbleassistant.R

internal class MultiFollowActivity : Hilt_MultiFollowActivity<MultiFollowActivityBinding, MultiFollowView>(),
    MultiFollowView {

    @Inject
    lateinit var presenter: MultiFollowContract

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var scorePurchaseStatusManager: ScorePurchaseStatusManager

    /**
     * Assigned in onCreate before anything reads it, and unregistered from the application in
     * onDestroy.
     */
    lateinit var activityLifecycleCallbacks: BannerAdManager

    override val basePresenter: BasePresenter
        get() = presenter

    override val view: MultiFollowView
        get() = this

    override val toolbar: Toolbar?
        get() = binding?.toolbar

    override fun createBinding(inflater: LayoutInflater): MultiFollowActivityBinding =
        MultiFollowActivityBinding.inflate(layoutInflater)

    /**
     * Created lazily, after binding exists; the two callbacks route row dismissal and clicks back
     * into this activity.
     */
    private val adapter: FollowAdapter by lazy {
        FollowAdapter(::dismissInvitation, ::onItemClicked)
            .apply { setHasStableIds(true) }
    }

    override fun showRemoteGames(remoteGames: List<FollowingPlayer>) {
        // The game count is passed twice: once to pick the plural form and once as the format
        // argument.
        supportActionBar?.setTitle(getString(R.string.follow) + " | " + resources.getQuantityString(
            R.plurals.games_count,
            remoteGames.size,
            remoteGames.size
        ))
        adapter.submitGames(remoteGames)
    }

    override fun onGameAccessError(
        displayName: String?,
        invitationId: String
    ) {
        PictureDialogBuilder(this).apply {
            setMessageWithIcon(
                R.drawable.ic_circle_error24px,
                R.string.error,
                resources.getString(
                    R.string.error_accessing_game_with_code,
                    displayName
                )
            )
            enableFooter()
            addButton(android.R.string.cancel, ::doNothing)
            // Retries with the same displayName and invitationId that failed.
            addButton(R.string.try_again, { retryFollow(displayName, invitationId) })
        }.build().show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        activityLifecycleCallbacks = BannerAdManager()
        // Registered before super.onCreate so the created callback, which super.onCreate
        // dispatches for this activity, also reaches the manager.
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val layoutManager =
            StaggeredGridLayoutManager(calculateSpanCount(), StaggeredGridLayoutManager.VERTICAL)
        binding?.remoteGames?.layoutManager = layoutManager
        binding?.remoteGames?.setHasFixedSize(true)
        binding?.remoteGames?.adapter = adapter

        // Does nothing when the intent has no such extra, leaving the grid empty.
        getFollowedRemoteGamesExtra()?.apply {
            presenter.followRemoteGames(this)
        }

        // An unknown purchase status counts as true, so the ad is requested.
        loadBanner(scorePurchaseStatusManager.purchaseStatus().value ?: true)
    }

    /**
     * API 33 and up use the typed lookup; older versions cast, which yields null for a missing
     * extra or one of another type.
     */
    private fun getFollowedRemoteGamesExtra(): FollowedRemoteGames? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "FOLLOWED_REMOTE_GAMES",
                FollowedRemoteGames::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("FOLLOWED_REMOTE_GAMES") as? FollowedRemoteGames
        }

    private fun calculateSpanCount(): Int {
        val metrics = resources.displayMetrics
        val screenWidth = metrics.widthDp.toInt()
        val cardWidth = getCardHeight(resources)
        // Integer division by the card height used as the width, e.g. 411 dp / 180 = 2 columns; a
        // screen narrower than one card gives 0, raised to 1.
        return (screenWidth / cardWidth).coerceAtLeast(1)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_multi_follow_activity, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        application.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }

    // At most 32 rooms can be followed at once
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean =
        with(menu?.findItem(R.id.menu_follow_more_games)) {
            this?.setVisible(presenter.acceptedInvitationIds.size < 32)
            super.onPrepareOptionsMenu(menu)
        }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.menu_follow_more_games -> {
                // With 29 accepted ids, the dialog may add 32 - 29 = 3 more rooms.
                val invitationIds = presenter.acceptedInvitationIds.toTypedArray()
                FollowMoreRoomFragment.newInstance(
                    invitationIds,
                    multi = true,
                    maxNewRoomCount = 32 - invitationIds.size,
                    maxRoomCount = 32
                ).apply {
                    show2(supportFragmentManager, "FOLLOW_MORE_ROOM") { userId, accessCodesAndInvitationIds ->
                        followRemoteRooms(userId, accessCodesAndInvitationIds)
                    }
                }
                true
            }

            // Returning false leaves the up press unconsumed for the default handling.
            android.R.id.home -> false

            else -> super.onOptionsItemSelected(item)
        }

    private fun dismissInvitation(invitationId: String?) {
        presenter.removeInvitation(invitationId)
    }

    private fun onItemClicked(followingPlayer: FollowingPlayer) {
        val invitationId = followingPlayer.invitationId
        // Posting to the container view runs the fragment swap after the current click handling;
        // nothing happens if the binding is null.
        binding?.remoteGame?.post { showScoreBoard(invitationId) }
    }

    private fun followRemoteRooms(userId: String, accessCodesAndInvitationIds: List<Pair<String, String>>) {
        // Runs only when the launching intent carried the extra; the new games use the userId from
        // the dialog, not the one in the extra.
        getFollowedRemoteGamesExtra()?.apply {
            presenter.followRemoteGames(FollowedRemoteGames(userId, accessCodesAndInvitationIds.toTypedArray()))
        }
    }

    private fun loadBanner(isFree: Boolean) {
        val adSize = activityLifecycleCallbacks.loadBanner(
            parentActivity = this,
            bannerAdContext = this,
            adUnit = getBannerAdUnit(false, getString(R.string.remote_score_board_ad_unit_id)),
            layout = binding?.adbannerContainer,
            loadAd = isFree
        )
        adSize?.run {
            // The returned pair is applied as width (first) and height (second) of the container.
            binding?.adbannerContainer?.layoutParams = LinearLayoutCompat.LayoutParams(first, second)
        }
    }

    private fun showScoreBoard(invitationId: String) {
        val transaction = supportFragmentManager.beginTransaction()
        // Only the first existing scoreboard fragment is removed, in its own transaction committed
        // before the new fragment's.
        supportFragmentManager.fragments
            .filterIsInstance<MultiFollowingScoreBoardFragment>()
            .firstOrNull()?.run {
            supportFragmentManager.beginTransaction().apply {
                remove(this@run)
                commit()
            }
        }
        val scoreBoardFragment = MultiFollowingScoreBoardFragment.newInstance(invitationId)
        binding?.remoteGame?.let {
            // The invitationId becomes the fragment tag; without a binding, nothing is added, but
            // the transaction is still committed.
            transaction.add(it.id, scoreBoardFragment, invitationId)
        }
        binding?.remoteGame?.appear(android.R.integer.config_shortAnimTime)
        transaction.commit()
    }

    /**
     * Removes the given scoreboard fragment and fades the container out, returning to the grid.
     */
    fun attachFragment(fragment: AMultiFollowingScoreBoardFragment) {
        supportFragmentManager.beginTransaction().apply {
            remove(fragment)
            binding?.remoteGame?.disappear(android.R.integer.config_shortAnimTime)
            commit()
        }
    }

    private fun doNothing() {
        // DO NOTHING
    }

    private fun retryFollow(displayName: String?, invitationId: String) {
        // Takes the userId from the intent extra; without the extra, no retry is made.
        getFollowedRemoteGamesExtra()?.run {
            presenter.observeRoom(userId, displayName, invitationId)
        }
    }
}
