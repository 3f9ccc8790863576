/*
 * Stores a followed remote room id in shared preferences, and lets the user follow more rooms from
 * another activity. openFollowMoreRoom shows FollowMoreRoomFragment seeded with the calling
 * activity's REMOTE_ROOM_ID extra. Its callback passes the chosen user id and code pairs to
 * launchFollowActivity, which opens MultiFollowActivity with them.
 */
package app.follow

import android.content.Intent
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatActivity
import app.model2.FollowedRemoteGames
import app.util2.FollowedRemoteGames as StoredFollowedGames
import app.util2.setFollowedRemoteGames
import net.weltanex.belotescore.ui.activity.mutlifollow.MultiFollowActivity
import net.weltanex.belotescore.ui.fragment.followmoreroom.FollowMoreRoomFragment

/**
 * Launches the Follow Activity or Follow More room
 * from another activity.
 */
class FollowLauncher : FollowLauncherContract {
    override fun storeRemoteRoomId(sharedPreferences: SharedPreferences, remoteRoomId: String) {
        // Replaces the stored followed games with a single pair whose second element is the given
        // room id.
        sharedPreferences.setFollowedRemoteGames(
            StoredFollowedGames(arrayOf("" to remoteRoomId)))
    }

    override fun openFollowMoreRoom(activity: AppCompatActivity) {
        // listOfNotNull gives an empty array when the intent has no REMOTE_ROOM_ID extra,
        // otherwise a one-element array.
        val activeRoomIds =
            listOfNotNull(activity.intent.getStringExtra("REMOTE_ROOM_ID"))
                .toTypedArray()

        val remoteGameDialog = FollowMoreRoomFragment.newInstance(activeRoomIds, false, 31, 32)

        remoteGameDialog.show2(activity.supportFragmentManager, "FOLLOW_MORE_ROOM") { userId, credentials ->
            launchFollowActivity(activity, userId, credentials)
        }
    }

    /**
     * Opens the screen following the remote games
     * played with the given user id and access codes.
     */
    private fun launchFollowActivity(activity: AppCompatActivity,
                                     userId: String,
                                     accessCodesAndInvitationIds: List<Pair<String, String>>) {
        val intent = Intent(activity, MultiFollowActivity::class.java)
        // If MultiFollowActivity is already running in the task, CLEAR_TOP closes the activities
        // above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)

        val followedRemoteGames = FollowedRemoteGames(userId, accessCodesAndInvitationIds.toTypedArray())
        // FollowedRemoteGames is Serializable, so it travels as a serializable extra.
        intent.putExtra("FOLLOWED_REMOTE_GAMES", followedRemoteGames)

        activity.startActivity(intent)
    }
}
