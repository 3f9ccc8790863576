package app.follow

import android.content.Intent
import net.weltanex.belotescore.ui.activity.AbstractScoreBoardActivity
import net.weltanex.belotescore.ui.activity.scoreboard.RemoteScoreBoardActivity
import net.weltanex.belotescore.ui.custom.PictureDialogBuilder
import net.weltanex.scrabbleassistant.R

/**
 * Shows a prompt inviting the user to follow the remote room
 * and opens the corresponding score board when accepted.
 *
 * @param remoteRoomId The remote room id to follow.
 */
fun AbstractScoreBoardActivity<*>.showFollowPrompt(remoteRoomId: String) {
    val dialogBuilder =
        PictureDialogBuilder(this)
    dialogBuilder.setMessageWithIcon(R.drawable.ic_broadcast_24px,
        R.string.follow, getString(R.string.a_new_game_just_started))
    dialogBuilder.addButton(R.string.no)
    // Only the yes button has an action; no is added without one.
    dialogBuilder.addButton(R.string.yes, { openRemoteScoreBoard(remoteRoomId) })

    val dialog = dialogBuilder.build()
    dialog.show()
}

/**
 * Opens the remote score board of the recently started game.
 */
private fun AbstractScoreBoardActivity<*>.openRemoteScoreBoard(remoteRoomId: String) {
    val intent = Intent(this, RemoteScoreBoardActivity::class.java)
    // This is the extra key that FollowLauncher.openFollowMoreRoom reads from the activity intent.
    intent.putExtra("REMOTE_ROOM_ID", remoteRoomId)
    startActivity(intent)
    // Finishes this score board after any transition, so back does not return to it.
    supportFinishAfterTransition()
}
