/*
 * Base screen for following remote games, where a subclass supplies the presenter. onViewCreated
 * starts the presenter, which reports back through the GamesFollowingView callbacks that drive the
 * recent-rooms list, the request-access form and the error dialogs. The form's callback leads to
 * requestAccess, which sends one or several access codes to the presenter. Granted access ends in
 * a scoreboard launch. Followed games saved in shared preferences that are less than a day old get
 * a resume button, which signs in anonymously before reopening them.
 */
package net.weltanex.belotescore.ui.fragment.follow

import app.adapters.RoomListAdapter
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.game.AnonymousSignIn
import app.ui.binding.GamesFollowingBinding
import app.room2.IdEntityPair
import app.ui.util.hideKeyboard
import app.util2.appear
import app.util2.getFollowedRemoteGames
import app.lobby.FollowingPresenter
import app.lobby.GamesFollowingView
import net.weltanex.belotescore.base.ABaseFragment
import net.weltanex.belotescore.data.firestore.FSInvitation
import net.weltanex.belotescore.data.firestore.FSRoom
import net.weltanex.belotescore.data.models.Player
import net.weltanex.belotescore.ui.activity.mutlifollow.MultiFollowActivity
import net.weltanex.belotescore.ui.activity.scoreboard.RemoteScoreBoardActivity
import net.weltanex.belotescore.ui.custom.PictureDialogBuilder
import net.weltanex.scrabbleassistant.R
import app.model2.FollowedRemoteGames
import timber.log.Timber
import java.util.Date
import javax.inject.Inject

abstract class AGamesFollowingFragment<P : FollowingPresenter> : ABaseFragment<GamesFollowingBinding,
        GamesFollowingView>(), GamesFollowingView {

    /**
     * One adapter serves the whole fragment. Each state callback replaces its rooms, and the
     * loading, failure and no-items states pass an empty list so old rooms do not stay on screen.
     */
    private val roomsAdapter: RoomListAdapter = RoomListAdapter()

    @Inject
    lateinit var authenticationManager: AnonymousSignIn

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    abstract val presenter: P

    /**
     * Hides the spinner and shows the failure text in the same view that shows the no-items
     * message.
     */
    override fun showDownloadFailure() {
        binding?.recentRoomsContainer?.recentRoomsLoading?.hide()
        binding?.recentRoomsContainer?.recentRoomsNoItems?.setText(R.string.download_failure)
        binding?.recentRoomsContainer?.recentRoomsNoItems?.appear()
        roomsAdapter.setRooms(emptyList())
    }

    /**
     * Clears the no-items message, gives the rooms to the adapter and asks it to redraw the whole
     * list.
     */
    override fun showRooms(rooms: List<IdEntityPair<FSRoom>>) {
        binding?.recentRoomsContainer?.recentRoomsLoading?.hide()
        binding?.recentRoomsContainer?.recentRoomsNoItems?.visibility = View.GONE
        roomsAdapter.setRooms(rooms)
        roomsAdapter.notifyDataSetChanged()
    }

    override fun showLoading() {
        binding?.recentRoomsContainer?.recentRoomsLoading?.show()
        binding?.recentRoomsContainer?.recentRoomsNoItems?.visibility = View.GONE
        roomsAdapter.setRooms(emptyList())
    }

    override fun showNoItems() {
        binding?.recentRoomsContainer?.recentRoomsLoading?.hide()
        binding?.recentRoomsContainer?.recentRoomsNoItems?.setText(R.string.no_items_to_display)
        binding?.recentRoomsContainer?.recentRoomsNoItems?.appear()
        roomsAdapter.setRooms(emptyList())
    }

    /**
     * Registered in onViewCreated against the view lifecycle at RESUMED. Selecting help shows an
     * explanation dialog and consumes the event, while any other item returns false.
     */
    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(
            menu: Menu,
            menuInflater: MenuInflater
        ) {
            menuInflater.inflate(R.menu.menu_follow_fragment, menu)
        }

        override fun onMenuItemSelected(menuItem: MenuItem) =
                if (menuItem.itemId == R.id.menu_action_help) {
                    val builder = PictureDialogBuilder(requireActivity())
                    builder.setIcon(R.drawable.ic_action_help_24px, R.string.help,
                            R.string.game_following_explanation)
                    builder.addButton(android.R.string.ok)
                    builder.build().show()
                    true
                } else
                    false
    }

    /**
     * Chooses the message by list size: exactly one code gives wrong_access_code, and any other
     * size gives wrong_access_codes.
     */
    override fun showWrongAccessCodes(accessCodes: List<String>) {
        showErrorMessage(if (accessCodes.size == 1) R.string.wrong_access_code else R.string.wrong_access_codes)
    }

    /**
     * This is the only error that offers a retry. The no button dismisses the dialog, and try
     * again resends the request with sendInvit true.
     */
    override fun showRequestDenied() {
        showErrorMessage(
            messageRes = R.string.request_already_denied_retry,
            buttonRes = R.string.no,
            canRetry = true
        )
    }

    /**
     * Null access codes become empty strings, so FollowedRemoteGames gets non-null code to room id
     * pairs. The form is reset after the launch.
     */
    override fun onAccessGranted(
        userId: String,
        accessCodesAndInvitationIds: List<Pair<String?, String>>,
        refusedAccessCodes: MutableList<String?>
    ) {
        openScoreBoard(
            FollowedRemoteGames(
                userId,
                accessCodesAndInvitationIds.map { (code, roomId) -> code.orEmpty() to roomId }.toTypedArray()
            )
        )
        binding?.requestAccess?.resetForm()
    }

    override fun showInvitationError() {
        showErrorMessage(messageRes = R.string.error_when_sending_invitation)
    }

    override fun showPlayerName(player: Player) {
        binding?.requestAccess?.setPlayerName(player)
    }

    override fun showWaitingForOwner() {
        binding?.requestAccess?.showWaitingForOwner()
    }

    /**
     * On a grant, the invitation id is passed as REMOTE_ROOM_ID to the single-game scoreboard, and
     * the method returns before the error path. A refusal shows the owner-denied message.
     */
    override fun onInvitationResponse(granted: Boolean, invitation: IdEntityPair<FSInvitation>) {
        if (granted) {
            activity?.hideKeyboard()
            val intent = Intent(context, RemoteScoreBoardActivity::class.java)
            intent.putExtra("REMOTE_ROOM_ID", invitation.id)
            activity?.startActivity(intent)
            binding?.requestAccess?.resetForm()
            return
        }
        showErrorMessage(messageRes = R.string.access_denied_by_game_owner)
    }

    /**
     * Exactly one entry opens RemoteScoreBoardActivity with that entry's room id. Any other count,
     * including zero, opens MultiFollowActivity with the whole object. For example, two codes go
     * to the multi-follow screen.
     */
    private fun openScoreBoard(followedGames: FollowedRemoteGames) {
        val intent = if (followedGames.accessCodesAndInvitationIds.size == 1) {
            Intent(context, RemoteScoreBoardActivity::class.java).apply {
                putExtra("REMOTE_ROOM_ID", followedGames.accessCodesAndInvitationIds[0].second)
            }
        } else {
            Intent(context, MultiFollowActivity::class.java).apply {
                putExtra("FOLLOWED_REMOTE_GAMES", followedGames)
            }
        }
        activity?.startActivity(intent)
    }

    /**
     * Resolves the string resource and delegates to showErrorDialog without a listener.
     */
    private fun showErrorMessage(
        @StringRes messageRes: Int,
        @StringRes buttonRes: Int = android.R.string.ok,
        canRetry: Boolean = false,
        useBadge: Boolean = false,
    ) {
        val message = resources.getString(messageRes)
        showErrorDialog(
            message = message,
            buttonRes = buttonRes,
            canRetry = canRetry,
            useBadge = useBadge,
        )
    }

    /**
     * Stops the form's progress before showing the dialog. Nothing is shown when the fragment has
     * no activity. A listener makes the builder non-cancelable.
     */
    private fun showErrorDialog(
        message: String,
        @StringRes buttonRes: Int = android.R.string.ok,
        canRetry: Boolean = false,
        useBadge: Boolean = false,
        listener: (() -> Unit)? = null
    ) {
        binding?.requestAccess?.hideProgress()

        activity?.let {
            val builder = PictureDialogBuilder(it)
            builder.setMessageWithIcon(R.drawable.ic_circle_error24px, R.string.error, message)
            if (useBadge) builder.enableBadge() else builder.enableFooter()
            if (listener != null) builder.setCancelable(false)
            builder.addButton(buttonRes, listener)
            if (canRetry) builder.addButton(R.string.try_again, {
                requestAccess(sendInvit = true)
            })
            builder.build().show()
        }
    }

    override fun createPresenter() = presenter

    override fun createViewModel(): GamesFollowingView = this

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): GamesFollowingBinding =
            GamesFollowingBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the menu to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not add it twice.
        activity?.addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
        // Started once the binding exists, since its callbacks write into the binding.
        presenter.start()
        binding?.requestAccess?.requestAccess = { requestAccess(it) }
        val spanCount = resources.getInteger(R.integer.recent_rooms_columns_count)
        binding?.recentRoomsContainer?.recentRooms?.layoutManager =
                StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)

        binding?.recentRoomsContainer?.recentRooms?.adapter = roomsAdapter
        // Offer to resume the games followed during the last day
        val followedGames = sharedPreferences.getFollowedRemoteGames()
        // For example, games saved at 10:00 keep the button until 10:00 the next day. A missing
        // record, an empty list or an older date leaves it hidden.
        if (followedGames != null
            && followedGames.accessCodesAndInvitationIds.isNotEmpty()
            && followedGames.date.time + DateUtils.DAY_IN_MILLIS > Date().time
        ) {
            binding?.continueFollowing?.apply {
                text =
                    (if (followedGames.accessCodesAndInvitationIds.size == 1)
                        this@AGamesFollowingFragment.resources.getString(R.string.resume_tracking)
                    else
                        this@AGamesFollowingFragment.resources.getString(R.string.resume_tracking) + " - " +
                                this@AGamesFollowingFragment.resources.getQuantityString(
                                    R.plurals.games_count,
                                    followedGames.accessCodesAndInvitationIds.size,
                                    followedGames.accessCodesAndInvitationIds.size
                                ))

                visibility = View.VISIBLE
                // Signs in first and reopens the games under the returned user's uid. A failed
                // sign-in is only logged.
                setOnClickListener { authenticationManager
                    .signIn(
                        onSuccess = { user, _ ->
                            openScoreBoard(FollowedRemoteGames(user.uid, followedGames.accessCodesAndInvitationIds)) },
                        onFailure = { Timber.d(it) })
                }
            }
        }
    }

    /**
     * Null credentials send nothing. With multi follow enabled, any code count other than one goes
     * to requestMultipleAccess; otherwise only the first code is sent.
     */
    private fun requestAccess(sendInvit: Boolean) {
        binding?.requestAccess?.requestAccessCredentials?.let {
            binding?.requestAccess?.showSending()
            if (resources.getBoolean(R.bool.multi_follow_enable) && it.accessCodes.size != 1) {
                presenter.requestMultipleAccess(it.accessCodes, it.nickname, sendInvit)
            } else {
                presenter.requestAccess(it.accessCodes[0], it.nickname, sendInvit)
            }
        }
    }
}
