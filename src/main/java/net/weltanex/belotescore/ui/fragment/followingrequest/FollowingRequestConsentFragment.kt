/*
 * Shows a dialog where the player confirms another entity's request to follow a game. newInstance
 * stores the game and an IdEntityPair invitation as serializable arguments, and the private
 * getters read them back. The OK handler collects the observation status and withPlayers from
 * FollowingRequestConsentView and the invitation id, first requester and nickname from the
 * arguments, sends them to presenter.confirmFollowingRequest, then dismisses. The dialog cannot be
 * cancelled, and OK is the only button it adds.
 */
package net.weltanex.belotescore.ui.fragment.followingrequest

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.weltanex.belotescore.base.ABaseDialogWithHeaderFragment as BaseDialogFragment
import app.view.BasePresenter
import net.weltanex.belotescore.data.firestore.FSInvitation
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.ui.custom.DialogIconSize
import net.weltanex.belotescore.ui.custom.FollowingRequestConsentView
import net.weltanex.belotescore.ui.custom.PictureDialogBuilder
import net.weltanex.scrabbleassistant.R
import app.room.FollowingRequestMvpView
import app.room.FollowingRequestPresenter
import app.room2.IdEntityPair

/**
 * This class defines a view allowing player to validate the following request from another entity.
 */
@AndroidEntryPoint(BaseDialogFragment::class)
class FollowingRequestConsentFragment: Hilt_FollowingRequestConsentFragment<FollowingRequestConsentView, FollowingRequestMvpView>(),
    FollowingRequestMvpView {

    protected lateinit var dialogView: FollowingRequestConsentView

    @Inject
    lateinit var presenter: FollowingRequestPresenter

    companion object {
        /**
         * Argument keys shared by newInstance and the getters; both sides must use the same keys.
         */
        private const val GAME = "GAME"
        private const val INVITATION = "INVITATION"
        /**
         * The pair's id is later read as the invitation id, and its entity is read as an
         * FSInvitation.
         */
        fun newInstance(game: Game, invitation: IdEntityPair<*>): FollowingRequestConsentFragment {
            val followingRequestConsentFragment = FollowingRequestConsentFragment()
            val args = Bundle()
            args.putSerializable(GAME, game)
            args.putSerializable(INVITATION, invitation)
            followingRequestConsentFragment.arguments = args
            return followingRequestConsentFragment
        }

    }

    /**
     * Returns null when there are no arguments or the stored value is not a Game.
     */
    private fun getGame(): Game ?{
        var game: Game ?= null
        arguments?.also {
            // From Android 13 the typed getSerializable overload is used; older versions use the
            // untyped call with a safe cast, which gives null for a wrong type.
            game = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(GAME, Game::class.java)
            } else {
                it.getSerializable(GAME) as? Game
            }
        }
        return game
    }

    /**
     * Unwraps the pair's entity and returns null if the pair is absent or its entity is not an
     * FSInvitation.
     */
    private fun getInvitation(): FSInvitation ?{
        var invitation: FSInvitation ?= null
        arguments?.also {
            invitation = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                (it.getSerializable(INVITATION, IdEntityPair::class.java) as? IdEntityPair<*>)
                    ?.entity as? FSInvitation
            } else {
                (it.getSerializable(INVITATION) as? IdEntityPair<*>)
                    ?.entity as? FSInvitation
            }
        }
        return invitation
    }

    /**
     * Returns the pair's id if it is a String; the OK handler passes this as the invitation id.
     */
    private fun getInvitationText(): String ?{
        var invitationText: String ?= null
        arguments?.also {
            invitationText = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                (it.getSerializable(INVITATION, IdEntityPair::class.java) as? IdEntityPair<*>)?.id as? String
            } else {
                (it.getSerializable(INVITATION) as? IdEntityPair<*>)?.id as? String
            }
        }
        return invitationText
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = PictureDialogBuilder(requireActivity(), 560)
        dialogView = FollowingRequestConsentView(requireActivity())
        builder.setViews(R.drawable.ic_action_broadcast_bold_24px, R.string.game_broadcast, DialogIconSize.MINI,
            dialogView)
        builder.enableTitleBar()
        // The confirmation is sent only when every step yields a value: a chosen observation
        // status, a String id, an FSInvitation, at least one requesting user, and a nickname for
        // the first requester. If any of these is null, nothing is sent. Only the first entry in
        // requestingUserIds is confirmed.
        builder.addButton(android.R.string.ok, {
            this.dialogView.observationStatus?.let { observationStatus ->
                this.getInvitationText()?.let { invitationId ->
                    val invitation = this.getInvitation()
                    invitation?.also {
                        invitation.requestingUserIds
                            ?.firstOrNull()
                            ?.let { requesterId ->
                                this.getInvitation()?.getUserNickname(requesterId)?.also { entityName ->
                                    this.presenter.confirmFollowingRequest(
                                        invitationId, requesterId, entityName, observationStatus,
                                        this.dialogView.withPlayers
                                    )
                                }
                            }
                    }
                }
            }
            // Runs whether or not the confirmation was sent, so a missing value closes the dialog
            // without any message.
            dismiss()
        })
        //Bind game
        this.getGame()?.also {  game ->
            dialogView.bindGameAndInvitation(game, this.getInvitation())
        }
        return builder.build()
    }

    override fun createViewModel(): FollowingRequestMvpView = this

    override fun createPresenter(): BasePresenter? {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the style before the dialog is created; isCancelable false stops back presses and
        // outside taps from dismissing it.
        setStyle(STYLE_NORMAL, R.style.Theme_Score_Transparent_AlertDialogStyle)
        isCancelable = false
    }
}
