/*
 * Shows a dialog where the user enters access codes to follow more rooms, and passes the accepted
 * codes back to whoever opened it. onCreateDialog builds the view and starts the injected
 * presenter. The view's request action runs sendAccessRequest, which warns and trims the codes
 * when there are more than the new-room limit. The presenter then answers through the LobbyView
 * methods: onAccessCodesSubmitted warns about refused codes, and followRooms drops rooms already
 * followed, invokes the callback and dismisses. The room ids, multi flag and limits come from the
 * arguments set by newInstance; the callback is set only by show2.
 */
package net.weltanex.belotescore.ui.fragment.followmoreroom

import app.model2.AccessRequest
import android.app.Dialog
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import lobby.LobbyView
import lobby.PlayerSearchContract
import net.weltanex.belotescore.base.ABaseDialogWithHeaderFragment as BaseDialogFragment
import app.view.BasePresenter
import net.weltanex.belotescore.data.models.Player
import net.weltanex.belotescore.ui.custom.DialogIconSize
import net.weltanex.belotescore.ui.custom.PictureDialogBuilder
import net.weltanex.belotescore.ui.custom.gamefollowing.GameFollowingRequestAccessView
import net.weltanex.scrabbleassistant.R
import app.lobby.PluralsText

@AndroidEntryPoint(BaseDialogFragment::class)
class FollowMoreRoomFragment : Hilt_FollowMoreRoomFragment<GameFollowingRequestAccessView, LobbyView>(), LobbyView {
    /**
     * Read from the arguments on every access; it is 0 when they are missing, so any non-empty
     * code list then counts as over the limit.
     */
    private val maxNewRoomCount: Int
        get() = arguments?.getInt(MAX_NEW_ROOM_COUNT) ?: 0

    private val maxRoomCount: Int
        get() = arguments?.getInt(MAX_ROOM_COUNT) ?: 0

    private val isMulti
        get() = arguments?.getBoolean(MULTI) ?: false

    override fun createViewModel(): LobbyView = this

    override fun createPresenter(): BasePresenter = presenter

    private val remoteRoomIds: Array<String>
        get() = arguments?.getStringArray(REMOTE_ROOM_IDS) ?: arrayOf()

    /**
     * Held only in memory; while it is null the follow results are computed but delivered nowhere.
     */
    private var followCallback: ((userId: String, accessCodesAndInvitationIds: List<Pair<String, String>>) -> Unit)? = null

    @Inject
    lateinit var presenter: PlayerSearchContract

    protected lateinit var dialogView: GameFollowingRequestAccessView

    override fun onPlayerFollowed(player: Player) {
        dialogView.setPlayerName(player)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = PictureDialogBuilder(requireActivity(), 320)
        dialogView = GameFollowingRequestAccessView(requireActivity())
        builder.setViews(
            R.drawable.ic_action_broadcast_bold_24px,
            R.string.follow_other_games,
            DialogIconSize.DEFAULT,
            dialogView
        )
        builder.enableTitleBar()
        // The view supplies the followBackOwner flag for each request.
        dialogView.requestAccess = { resendAccessRequest(it) }
        presenter.start()
        return builder.build()
    }

    /**
     * Used as the joinToString transform; the template yields the code itself, or the text null
     * for a null code.
     */
    private fun getName(accessCode: String?) = "$accessCode"

    /**
     * Refused codes produce a warning that lists them, for example A1,B2, under the message text;
     * confirming follows only the accepted pairs, and without refusals they are followed at once.
     */
    override fun onAccessCodesSubmitted(userId: String, acceptedAccessCodesAndInvitationIds: List<Pair<String, String>>, refusedAccessCodes: List<String>) {
        if (refusedAccessCodes.isNotEmpty()) {
            showDialog(
                resources.getString(R.string.wrong_access_codes) + "\n\n" +
                        refusedAccessCodes.joinToString(",", transform = ::getName),
                isWarning = true,
                onConfirm = { followAfterWarning(userId, acceptedAccessCodesAndInvitationIds) }
            )
        } else {
            followRooms(userId, acceptedAccessCodesAndInvitationIds)
        }
    }

    private fun followAfterWarning(userId: String, accessCodesAndInvitationIds: List<Pair<String, String>>) {
        followRooms(userId, accessCodesAndInvitationIds)
    }

    private fun followRooms(userId: String, accessCodesAndInvitationIds: List<Pair<String, String>>) {
        // Multi mode drops each pair whose invitation id is already in remoteRoomIds and passes
        // the rest on, even an empty list. Example: ids [r1] with pairs (c1,r1),(c2,r2) deliver
        // only (c2,r2) and show the warning.
        if (isMulti) {
            var isFiltered = false
            val notFollowedCodes = accessCodesAndInvitationIds.mapNotNull {
                if (it.second in remoteRoomIds) {
                    isFiltered = true
                    null
                } else it
            }
            followCallback?.invoke(userId, notFollowedCodes)
            if (isFiltered) showResultMessage(R.string.only_not_followed_games_will_be_launched, isWarning = true)
        } else {
            // Single mode needs remoteRoomIds to be non-empty: its first id is prepended with an
            // empty access code, and an empty array makes the index access throw.
            val notFollowedCodes = accessCodesAndInvitationIds.filterNot { it.second in remoteRoomIds }
            if (notFollowedCodes.isEmpty()) showResultMessage(R.string.you_already_follow_this_game)
            else {
                val codesAndInvitationIds = listOf<Pair<String, String>>(
                    "" to remoteRoomIds[0]  // first remote room, with an empty access code
                ) + notFollowedCodes
                followCallback?.invoke(userId, codesAndInvitationIds)
            }
        }
        // Runs in every branch, whether or not the callback was invoked.
        dismiss()
    }

    override fun onRequestDenied() {
        // Adds a retry button that resends the request with followBackOwner set to true.
        showResultMessage(R.string.request_already_denied_retry, R.string.no, showRetry = true)
    }

    override fun onWrongAccessCode() {
        showResultMessage(R.string.wrong_access_code)
    }

    private fun showResultMessage(@StringRes messageRes: Int, @StringRes buttonRes: Int = android.R.string.ok, showRetry: Boolean = false, isWarning: Boolean = false) {
        showDialog(getString(messageRes), buttonRes, showRetry, isWarning)
    }

    override fun onInvitationFailed() {
        showResultMessage(R.string.error_when_sending_invitation)
    }

    /**
     * Progress is hidden first so the sending state ends whatever the outcome; with no activity,
     * nothing is shown and onConfirm never runs.
     */
    private fun showDialog(message: String, buttonRes: Int = android.R.string.ok, showRetry: Boolean = false, isWarning: Boolean = false, onConfirm: (() -> Unit)? = null) {
        dialogView.hideProgress()
        activity?.also { activity ->
            val builder = PictureDialogBuilder(activity)
            builder.setMessageWithIcon(R.drawable.ic_circle_error24px, if (isWarning) R.string.warning else R.string.error, message)
            if (isWarning) builder.enableBadge() else builder.enableFooter()
            // When an action is attached, the dialog is made non-cancelable.
            if (onConfirm != null) builder.setCancelable(false)
            builder.addButton(buttonRes, onConfirm)
            if (showRetry) builder.addButton(R.string.try_again, { retryAccessRequest() })
            builder.build().show()
        }
    }

    private fun retryAccessRequest() {
        sendAccessRequest(true)
    }

    private fun resendAccessRequest(followBackOwner: Boolean) {
        sendAccessRequest(followBackOwner)
    }

    /**
     * Does nothing when the view has no credentials. The limit is copied to a local so the warning
     * text and the confirm lambda use the same value. Example: a limit of 3 with 5 codes shows the
     * limit warning, and confirming sends the first 3.
     */
    private fun sendAccessRequest(followBackOwner: Boolean) {
        dialogView.requestAccessCredentials?.also { credentials ->
            dialogView.showSending()
            val maxNewRoomCount = maxNewRoomCount
            if (credentials.accessCodes.size > maxNewRoomCount) showDialog(
                PluralsText.buildLimitMessage(resources, maxRoomCount, maxNewRoomCount), isWarning = true,
                onConfirm = { sendLimitedAccessRequest(credentials, maxNewRoomCount, followBackOwner) }
            ) else presenter.sendRequest(credentials.accessCodes, credentials.nickname, followBackOwner)
        }
    }

    private fun sendLimitedAccessRequest(accessRequest: AccessRequest, maxNewRoomCount: Int, followBackOwner: Boolean) {
        // take keeps the first codes in entry order; a limit of 0 sends an empty list.
        val accessCodes = accessRequest.accessCodes.take(maxNewRoomCount)
        presenter.sendRequest(accessCodes, accessRequest.nickname, followBackOwner)
    }

    /**
     * The callback is stored before show so it is in place when the presenter replies.
     */
    fun show2(manager: FragmentManager, tag: String?, onFollowOneMoreRoom: (userId: String, accessCodesAndInvitationIds: List<Pair<String, String>>) -> Unit) {
        followCallback = onFollowOneMoreRoom
        show(manager, tag)
    }

    companion object {
        private const val REMOTE_ROOM_IDS = "REMOTE_ROOM_IDS"
        private const val MAX_NEW_ROOM_COUNT = "MAX_NEW_ROOM_COUNT"
        private const val MAX_ROOM_COUNT = "MAX_ROOM_COUNT"
        private const val MULTI = "MULTI"

        /**
         * Packs the configuration into the arguments, which the getters above read back.
         */
        fun newInstance(
            remoteRoomIds: Array<String>,
            multi: Boolean,
            maxNewRoomCount: Int,
            maxRoomCount: Int
        ): FollowMoreRoomFragment {
            return FollowMoreRoomFragment().apply {
                arguments = Bundle().apply {
                    putStringArray(REMOTE_ROOM_IDS, remoteRoomIds)
                    putBoolean(MULTI, multi)
                    putInt(MAX_NEW_ROOM_COUNT, maxNewRoomCount)
                    putInt(MAX_ROOM_COUNT, maxRoomCount)
                }
            }
        }
    }
}
