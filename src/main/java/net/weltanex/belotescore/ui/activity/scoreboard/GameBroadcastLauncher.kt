/*
 * Implements ScoreBoardNavigator for game broadcasting. showSettings asks for consent when the
 * broadcasting preference is off, and opens the broadcast fragment directly when it is on.
 * Answering yes stores the enabled flag and then opens the fragment, so later calls skip the
 * dialog; answering no only closes it. showGameDialog opens the following-request consent fragment
 * only when the invitation lists requesting users. A null game turns every fragment step into a
 * no-op.
 */
package net.weltanex.belotescore.ui.activity.scoreboard

import android.content.SharedPreferences
import android.content.res.Resources
import androidx.appcompat.app.AppCompatActivity
import net.weltanex.belotescore.data.firestore.FSInvitation
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.ui.custom.PictureDialogBuilder
import net.weltanex.belotescore.ui.fragment.followingrequest.FollowingRequestConsentFragment
import net.weltanex.belotescore.ui.fragment.gamebroadcast.GameBroadcastFragment
import net.weltanex.scrabbleassistant.R
import app.room2.IdEntityPair
import app.util2.isBroadcastingEnabled
import app.util2.setBroadcastingEnabled

class GameBroadcastLauncher  : ScoreBoardNavigator{
    override fun showSettings(
        activity: AppCompatActivity,
        sharedPreferences: SharedPreferences,
        resources: Resources,
        game: Game?
    ) {
        if (!sharedPreferences.isBroadcastingEnabled(resources)) {
            val permissionBuilder = PictureDialogBuilder(activity)
            val messageResId = R.string.game_broadcast_permission
            permissionBuilder.setIcon(R.drawable.ic_action_broadcast_bold_24px, R.string.broadcast,messageResId)
            permissionBuilder.addButton(R.string.no)
            permissionBuilder.addButton(R.string.yes, { confirmBroadcast(sharedPreferences, resources, activity, game) })
            permissionBuilder.build().show()
        } else {
            showBroadcastFragment(activity, game)
        }
    }


    /**
     * With a null game nothing is shown and the result is null instead of Unit.
     */
    private fun showBroadcastFragment(activity: AppCompatActivity, game: Game?) =
        game?.run{
        GameBroadcastFragment.newInstance(this)
            .show(activity.supportFragmentManager, "game_broadcast")}


    /**
     * The flag is written before the fragment opens, so the preference is enabled even when a null
     * game means no fragment appears.
     */
    private fun confirmBroadcast(
        sharedPreferences: SharedPreferences,
        resources: Resources,
        activity: AppCompatActivity,
        game: Game?
    ) = sharedPreferences.setBroadcastingEnabled(resources, true).run {
        showBroadcastFragment(activity, game)
    }

    /**
     * The invitation's entity must be an FSInvitation, or the cast throws. An empty requester list
     * or a null game falls through to the elvis and returns Unit without showing anything.
     */
    override fun showGameDialog(activity: AppCompatActivity, game: Game?, invitation: IdEntityPair<*>) =
        (invitation.entity as FSInvitation).requestingUserIds.takeIf { it.isNotEmpty() }?.run {
            game?.let{
                FollowingRequestConsentFragment.newInstance(it, invitation)
                    .show(activity.supportFragmentManager, "following_request_consent")}
        }?: Unit


}
