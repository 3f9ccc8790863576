/*
 * Shows a game followed from a remote room. The room id from the intent goes to the presenter and
 * is stored in preferences by the follow launcher. Each onGame update refreshes the title, may
 * raise the alarm warning, and pushes the game into two pager pages looked up by the tags "f0"
 * (scores) and "f1" (board). The pager adapter is built lazily and handed out by
 * createPagerAdapter. onMessage shows a follow prompt for the room id it receives. The follow-more
 * menu item's visibility comes from a boolean resource, and selecting it opens the
 * follow-more-rooms flow.
 */
package net.weltanex.belotescore.ui.activity.scoreboard

import app.adapters.RemoteFragmentAdapter
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import app.follow.FollowLauncher
import app.follow.FollowLauncherContract
import app.follow.showFollowPrompt
import javax.inject.Inject
import app.view.BasePresenter
import net.weltanex.belotescore.data.firestore.FSGame
import net.weltanex.belotescore.ui.custom.PictureDialogBuilder
import net.weltanex.belotescore.ui.fragment.board.RemoteBoardFragment
import net.weltanex.belotescore.ui.fragment.scores.RemoteScoreBoardFragment
import net.weltanex.scrabbleassistant.R
import app.util2.SettingsStore
import app.tiles2.TimerMode

class RemoteScoreBoardActivity : Hilt_RemoteScoreBoardActivity<RemoteScoreBoardPresenter, ScoreBoardUi>(), ScoreBoardUi {

    @Inject
    override lateinit var presenter: RemoteScoreBoardPresenter

    private val sharer:FollowLauncherContract = FollowLauncher()
    override val titleResId: Int = R.string.remote_score_board_ad_unit_id
    override val menuResId: Int = R.menu.menu_remote_score_board_activity
    private val pagerAdapter by lazy { RemoteFragmentAdapter(supportFragmentManager, lifecycle, false) }

    override val basePresenter: BasePresenter get() = presenter

    override val view: ScoreBoardUi get() = this

    override val scoreBoardPresenter: ScoreBoardContract get() = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra, no room id is passed to the presenter or stored.
        val remoteRoomId = intent.getStringExtra("REMOTE_ROOM_ID")
        remoteRoomId?.run {
            presenter.setRoomId(this)
            sharer.storeRemoteRoomId(sharedPreferences, this)
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val result = super.onCreateOptionsMenu(menu)
        // findItem is null-safe, so a menu without this item is left as it is.
        menu.findItem(R.id.menu_follow_more_games)?.isVisible =
            resources.getBoolean(R.bool.multi_follow_enable)
        return result
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            R.id.menu_follow_more_games -> sharer.openFollowMoreRoom(this)

            // Home is reported as not handled, and unlike other unknown items super is not called.
            android.R.id.home -> return false

            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onMessage(remoteRoomId: String) {
        showFollowPrompt(remoteRoomId)
    }

    override fun onGame(game: FSGame, hasNext: Boolean) {
        updateTitle(game)
        // Checked on every update, so the dialog appears again with each update until its button
        // turns the setting off.
        showAlarmWarning(game)
        game.gamePlayerList?.run {
            // Pages are found by tag. A page not yet created returns null and is skipped for this
            // update; so is a page whose view is not made yet (it draws the game when it is).
            val fragment:RemoteScoreBoardFragment? = supportFragmentManager.findFragmentByTag("f0") as RemoteScoreBoardFragment?
            fragment?.takeIf { it.view != null }?.renderScores(game, this)
        }
        // The board page gets the game even when gamePlayerList is null, and without the view
        // check used for the scores page.
        val tag = "f1"
        val fragment = supportFragmentManager.findFragmentByTag(tag) as RemoteBoardFragment?
        fragment?.setGame(game)
    }


    private fun showAlarmWarning(game: FSGame) {
        // Both conditions must hold: the warning setting is on and the game uses a timer other
        // than NONE.
        if (SettingsStore.getRemoteAlarmWarning(sharedPreferences, resources) &&
            game.timerType != TimerMode.NONE) {
            val dialogBuilder = PictureDialogBuilder(this)
            dialogBuilder.setMessageWithIcon(R.drawable.ic_action_alarm_off_36dp, R.string.warning, getString(R.string.remote_alarm_warning))
            // Back cannot dismiss it, so the only way out is the button, which also turns the
            // warning off.
            dialogBuilder.setCancelable(false)
            dialogBuilder.addButton(R.string.i_understand, { disableAlarmWarning(this) })
            dialogBuilder.build().show()
        }
    }


    private fun disableAlarmWarning(activity: RemoteScoreBoardActivity) {
        SettingsStore.setRemoteAlarmWarning(activity.sharedPreferences, activity.resources, false)
    }

    override fun createPagerAdapter() = pagerAdapter
}
