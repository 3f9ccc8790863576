/*
 * Shows statistics for one player: it reads a serialized Player and an id from the launching
 * intent, builds a tabbed pager over PlayerPagerAdapter, and either fills a header with an avatar
 * or puts the name in the action bar, depending on the subclass's isSinglePlayerMode. Dialogs for
 * editing, archiving, merging and choosing the default player pass their changes to the injected
 * PlayerStatisticsPresenter or to SharedPreferences, and they set result code 100. A popup filter
 * menu stores a TimeRangeFilter on the presenter. A BannerAdManager is registered in onCreate,
 * loads the banner, and is unregistered in onDestroy.
 */
package net.weltanex.belotescore.ui.activity

import app.ads.BannerAdManager
import app.game.ScorePurchaseStatusManager
import app.model2.TimeRangeFilter
import app.adapters.PlayerPagerAdapter
import app.tiles2.DateRange
import app.ui.binding.PlayerStatisticsBinding
import app.util2.getOwnerPlayerId
import app.util2.setOwnerPlayerId
import app.ads.billing.AdsManager.getBannerAdUnit
import net.weltanex.belotescore.base.ABaseActivity
import net.weltanex.belotescore.data.models.Player
import net.weltanex.belotescore.ui.activity.playerstatistics.PlayerStatisticsPresenter
import net.weltanex.belotescore.ui.activity.playerstatistics.PlayerStatisticsView
import net.weltanex.belotescore.ui.custom.DialogIconSize
import net.weltanex.belotescore.ui.custom.PictureDialogBuilder
import net.weltanex.belotescore.ui.custom.PlayerEditView
import net.weltanex.belotescore.ui.custom.PlayerToMergeSelectorView
import net.weltanex.scrabbleassistant.R
import app.ui.util.dpToPx
import com.amulyakhare.textdrawable.TextDrawable
import com.amulyakhare.textdrawable.util.ColorGenerator
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.PopupMenu
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.tabs.TabLayoutMediator
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import listeners.PlayerChangeListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Subclasses supply titleResId, whose string also keys the banner ad unit, and isSinglePlayerMode,
 * which picks between the header layout and the action-bar title.
 */
abstract class AbstractPlayerStatisticsActivity :
    ABaseActivity<PlayerStatisticsBinding, PlayerStatisticsView>(), PlayerChangeListener,
    PlayerStatisticsView {

    /**
     * The same instance that is registered in onCreate is unregistered in onDestroy, so it must
     * not be reassigned in between.
     */
    private lateinit var activityLifecycleCallbacks: BannerAdManager

    /**
     * This is the activity's working copy of the player, replaced by onPlayerUpdated; while it is
     * null, the menu title code and every dialog do nothing.
     */
    private var player: Player? = null

    private lateinit var fragmentAdapter: PlayerPagerAdapter

    /**
     * This comes from the "player_id" extra and is -1 when that extra is absent; it is compared
     * with the stored owner id to choose the menu wording.
     */
    protected var playerId: Int? = null
        private set

    override fun createBinding(inflater: LayoutInflater): PlayerStatisticsBinding {
        return PlayerStatisticsBinding.inflate(layoutInflater)
    }

    override val toolbar get() = binding?.appBar?.toolbar

    @Inject
    lateinit var presenter: PlayerStatisticsPresenter

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    abstract val titleResId: Int

    abstract val isSinglePlayerMode: Boolean

    /**
     * This is resolved on first use, which happens inside loadBanner at the end of onCreate.
     */
    private val adsContext by lazy {
        resolveAdsContext()
    }

    /**
     * This gives a day, abbreviated month and two-digit year in the default locale, and is used
     * only for the title of a checked custom range.
     */
    private val dateFormat: SimpleDateFormat =
        SimpleDateFormat("d MMM yy", Locale.getDefault())

    @Inject
    lateinit var scorePurchaseStatusManager: ScorePurchaseStatusManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registering before super.onCreate lets the manager receive this activity's own created
        // callback.
        activityLifecycleCallbacks = BannerAdManager()
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        playerId = intent.getIntExtra("player_id", -1)
        // On API 33 and above the typed getSerializableExtra is used; older versions cast with
        // as?, so an extra of the wrong type yields null.
        player = intent.run {
            when {
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU ->
                    getSerializableExtra("player", net.weltanex.belotescore.data.models.Player::class.java)

                else -> getSerializableExtra("player") as? net.weltanex.belotescore.data.models.Player
            }
        }
        // Without a player the screen closes, and the pager, header and banner setup are all
        // skipped.
        val player = this.player ?: return supportFinishAfterTransition()
        fragmentAdapter = PlayerPagerAdapter(this, playerId ?: -1, player)
        binding?.pager?.adapter = fragmentAdapter
        (binding?.tabs)?.let {
            binding?.pager?.let { pager ->
                TabLayoutMediator(it, pager) { tab, i ->
                    tab.text = resources.getString(fragmentAdapter.getTabTitle(i))
                }.attach()
            }
        }

        // Only the visibility depends on this flag; the click listener below is attached either
        // way.
        if (resources.getBoolean(R.bool.filter_statistics_enabled)) {
            binding?.filter?.visibility = View.VISIBLE
        }

        binding?.filter?.setOnClickListener {
            createFilterMenu()?.show()
        }

        if (isSinglePlayerMode) {
            bindPlayerHeader(player)
        } else {
            binding?.playerDetailsContainer?.visibility = View.GONE
            supportActionBar?.title = player.playerName
        }

        // The current value is read once; a null value is passed to loadBanner as true.
        val premiumStatus = scorePurchaseStatusManager.purchaseStatus().value

        loadBanner(premiumStatus ?: true)
    }

    /**
     * Result code 100 is the same code every change path here sets before the caller regains
     * control.
     */
    override fun onPlayerDeleted(player: Player) {
        setResult(100)
        supportFinishAfterTransition()
    }

    /**
     * Storing the new player makes later dialogs and menus use it; the name goes to the same place
     * onCreate chose for the current mode.
     */
    override fun onPlayerUpdated(player: Player) {
        setResult(100)
        this.player = player
        val title = player.name
        if (isSinglePlayerMode) {
            binding?.teamName?.text = title
        } else {
            supportActionBar?.title = title
        }
    }

    /**
     * When player is null, the inflated default-player title is left unchanged; otherwise the
     * title reads "remove" if playerId equals the stored owner id and "set" if not, formatted with
     * the name.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_player, menu)
        player?.apply {
            val ownerPlayerId = sharedPreferences.getOwnerPlayerId(resources)
            val titleRes =
                if (playerId == ownerPlayerId) R.string.remove_as_default_player
                else R.string.set_as_default_player
            menu.findItem(R.id.menu_default_player).title = resources.getString(titleRes, name)
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // The unregister call pairs with the registration in onCreate.
        application.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Ownership is checked at click time so the dialog matches the latest preference.
            R.id.menu_default_player -> {
                val selectedPlayerId = playerId
                val isCurrentOwnerPlayer =
                    selectedPlayerId == sharedPreferences.getOwnerPlayerId(resources)
                showDefaultPlayerDialog(isCurrentOwnerPlayer)
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * In the confirm callback, it is the current player and the lambda's player is the one
     * selected in the list; nothing is merged when no selection was made.
     */
    override fun showMergeDialog(players: List<Player>) {
        player?.let {
            val layout = PlayerToMergeSelectorView(this)
            val padding = layout.resources.getDimensionPixelSize(R.dimen.contextual_default_margin)
            layout.setPadding(padding, padding, padding, padding)
            layout.setPlayersToMergeWith(it, players)
            PictureDialogBuilder(this).apply {
                setViews(
                    R.drawable.ic_action_merge_24px,
                    R.string.merge,
                    DialogIconSize.DEFAULT,
                    layout
                )
                addButton(android.R.string.cancel, null)
                addButton(R.string.confirm, {
                    layout.getSelectedPlayer()?.let { player ->
                        presenter.mergePlayers(it, player)
                    }
                })
            }.build().apply { show() }
        }
    }

    /**
     * The player is archived through the presenter only after OK is pressed.
     */
    protected fun showDeletePlayerDialog() {
        player?.let { player ->
            PictureDialogBuilder(this).run {
                setIcon(
                    R.drawable.ic_action_delete_24px,
                    R.string.delete,
                    R.string.delete_a_player_question
                )
                addButton(android.R.string.cancel, null)
                addButton(android.R.string.ok, {
                    presenter.archivePlayer(player)
                })
                build().apply {
                    show()
                }
            }
        }
    }

    /**
     * The typed name is written into the player object itself before updatePlayer, so Cancel
     * leaves that object untouched.
     */
    protected fun showEditPlayerDialog() {
        player?.let { player ->
            val editView = PlayerEditView(this)
            editView.setPlayer(player)
            PictureDialogBuilder(this).run {
                setViews(
                    R.drawable.ic_action_edit_24px,
                    R.string.player_modification,
                    DialogIconSize.DEFAULT,
                    editView
                )
                addButton(android.R.string.cancel, null)
                addButton(R.string.modify, {
                    player.playerName = editView.getPlayerName()
                    presenter.updatePlayer(player)
                })
                build().apply {
                    show()
                }
            }
        }
    }

    /**
     * For the current owner, confirming writes -1 and clears ownership; otherwise it writes this
     * player's playerId. invalidateOptionsMenu then makes onCreateOptionsMenu rebuild the title.
     */
    private fun showDefaultPlayerDialog(ownerPlayer: Boolean) {
        player?.let { player ->
            val titleRes =
                if (ownerPlayer) R.string.remove_as_default_player_explanations
                else R.string.set_as_default_player_explanations
            val explanations = getString(titleRes, this.player?.name)
            // This id is read from the Player object, not from the intent-derived playerId field.
            val playerId = player.playerId

            PictureDialogBuilder(this).run {
                setMessageWithIcon(R.drawable.ic_owner_player_24px, R.string.owner_player, explanations)
                addButton(android.R.string.cancel, null)

                val buttonLabel =
                    if (ownerPlayer) getString(R.string.yes)
                    else getString(R.string.choose_a_player, this@AbstractPlayerStatisticsActivity.player?.name)
                addLabeledButton(buttonLabel, {
                    val newValue = if (ownerPlayer) -1 else playerId
                    sharedPreferences.setOwnerPlayerId(resources, newValue)
                    invalidateOptionsMenu()
                    setResult(100)
                })
                build().apply {
                    show()
                }
            }

        }
    }

    /**
     * Because the color is keyed by playerName, equal names always get the same color; the 22dp
     * corner radius is converted to pixels, and creationDate is formatted with the system's date
     * format.
     */
    private fun bindPlayerHeader(player: Player) {
        val avatar = TextDrawable
            .builder()
            .buildRoundRect(
                player.playerNameFirstLetter, ColorGenerator.MATERIAL.getColor(player.playerName),
                dpToPx(resources, 22f).toInt()
            )
        binding?.firstLetter?.setImageDrawable(avatar)
        binding?.teamName?.text = player.playerName
        val creationDate = player.creationDate
        binding?.playerIndicator2?.text =
            DateFormat.getDateFormat(this).format(Date(creationDate))
    }

    /**
     * A resource flag chooses whether ads get this activity or the application context.
     */
    private fun resolveAdsContext(): Context {
        if (resources.getBoolean(R.bool.ads_context_is_activity)) {
            return this
        }
        return app.applicationContext
    }

    /**
     * The menu is built anew on each click, so checkmarks and custom bounds follow
     * presenter.filter. The disabled header uses id 0, and each DateRange gets ordinal plus one as
     * its group, id and order; for example, ordinal 2 becomes 3, which keeps declaration order and
     * never collides with the header.
     */
    private fun createFilterMenu(): PopupMenu? {
        val view = (binding?.filter)?.let {
            PopupMenu(it.context, it).apply {
                menu.add(
                    0,
                    0,
                    0,
                    R.string.games_creation_date
                ).apply {
                    isEnabled = false
                }
                DateRange.entries.forEach {
                    val id = it.ordinal + 1
                    val checked = presenter.filter.timeRange == it
                    // A checked CUSTOM entry with both bounds shows "start - end"; any other
                    // entry, or a missing bound, falls back to its label, and the checked entry
                    // gets a "✓ " prefix.
                    var title = if (checked && it == DateRange.CUSTOM) {
                        val min = presenter.filter.startTime?.toLong()
                        val max = presenter.filter.endTime?.toLong()
                        if (min != null && max != null) {
                            "${dateFormat.format(Date(min))} - ${dateFormat.format(Date(max))}"
                        } else null
                    } else resources.getString(it.labelRes)
                    if (title == null) title = resources.getString(it.labelRes)
                    title = if (checked) "✓ $title" else title
                    menu.add(id, id, id, title).setOnMenuItemClickListener { item ->
                        when (it) {
                            DateRange.CUSTOM -> MaterialDatePicker.Builder.dateRangePicker()
                                .setTitleText(R.string.games_creation_date).build().apply {
                                    addOnPositiveButtonClickListener {
                                        // For example, at a +2h offset each bound moves back
                                        // 7,200,000 ms, and the end then gains 86,399,999 ms, one
                                        // day minus 1 ms, so games on the last chosen day still
                                        // match.
                                        val calendar = Calendar.getInstance()
                                        // Shift the picker's UTC bounds to local time; the end covers its whole day
                                        presenter.filter = (
                                            TimeRangeFilter(
                                                DateRange.CUSTOM,
                                                it.first - calendar.timeZone.getOffset(it.first),
                                                (it.second - calendar.timeZone.getOffset(it.second)) + 1000 * 3600 * 24 - 1
                                            )
                                        )
                                        notifyFragments()
                                    }
                                }.run {
                                    // The picker is shown on this activity's
                                    // supportFragmentManager, using its own toString() as the tag.
                                    show(
                                        this@AbstractPlayerStatisticsActivity.supportFragmentManager,
                                        toString()
                                    )
                                }

                            else -> {
                                // Every entry other than CUSTOM builds its filter through range().
                                presenter.filter = it.range()
                                notifyFragments()
                            }
                        }
                        true
                    }
                }
            }
        }
        return view
    }

    private fun notifyFragments() {
        supportFragmentManager.fragments.forEach {
        }
    }

    /**
     * The activity, adsContext, an ad unit derived from the subclass title and the container are
     * handed to the manager; when it returns a pair, the first and second values become the
     * container's width and height.
     */
    private fun loadBanner(ownerPremiumUser: Boolean) {
        (binding?.adBannerContainer)?.let {

            val vector = activityLifecycleCallbacks.loadBanner(
                this, adsContext, getBannerAdUnit(
                    false, getString(titleResId)
                ),
                it, ownerPremiumUser
            )

            vector?.apply {
                it.layoutParams = LinearLayoutCompat.LayoutParams(
                    first.toInt(),
                    second.toInt()
                )
            }
        }
    }
}
