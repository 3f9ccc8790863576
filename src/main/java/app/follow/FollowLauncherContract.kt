package app.follow

import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatActivity

/**
 * What a remote scoreboard asks of its follow launcher: keep the followed room for later, and
 * offer to follow more games next to it.
 */
interface FollowLauncherContract {
    fun storeRemoteRoomId(sharedPreferences: SharedPreferences, remoteRoomId: String)

    fun openFollowMoreRoom(activity: AppCompatActivity)
}
