/*
 * Shows a dialog listing the entities that may follow the player's games and lets the player
 * revoke any one of them. onCreateDialog builds the dialog around a FollowersRightsView, routes
 * that view's revoke callback to the presenter's revokeAccess and asks the presenter to refresh.
 * The presenter answers through the GamesView callbacks: showGames fills the list, onLoadFailed
 * shows the error state, onAccessRevoked reloads, and onRevokeFailed opens a separate error
 * dialog. dialogView is set only in onCreateDialog, so callbacks that touch it need that method to
 * have run first.
 */
package net.weltanex.belotescore.ui.fragment.followersrights

import android.app.Dialog
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import app.followers.GamesPresenter
import app.followers.GamesView
import javax.inject.Inject
import net.weltanex.belotescore.base.ABaseDialogWithHeaderFragment as BaseDialogFragment
import app.view.BasePresenter
import net.weltanex.belotescore.data.models.GamesObserver
import net.weltanex.belotescore.ui.custom.DialogIconSize
import net.weltanex.belotescore.ui.custom.PictureDialogBuilder
import net.weltanex.scrabbleassistant.R

/**
 * This class defines a view allowing player to prevent/revoke entities to access his/her games.
 */
@AndroidEntryPoint(BaseDialogFragment::class)
class FollowersRightsFragment: Hilt_FollowersRightsFragment<FollowersRightsView, GamesView>(),
    GamesView {

    private lateinit var builder: PictureDialogBuilder
    /**
     * Set in onCreateDialog; showGames and onLoadFailed use it, so a presenter callback arriving
     * before dialog creation would hit an uninitialized property.
     */
    protected lateinit var dialogView: FollowersRightsView

    @Inject
    lateinit var presenter: GamesPresenter

    companion object {
        /**
         * Takes no arguments because the fragment gets all of its data from the presenter.
         */
        fun create(): FollowersRightsFragment {
            return FollowersRightsFragment()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        builder = PictureDialogBuilder(requireActivity())
        dialogView = FollowersRightsView(requireActivity())
        // Each revoke tap in the list passes that observer to the presenter; the result comes back
        // through onAccessRevoked or onRevokeFailed.
        dialogView.onRevokeFollowerRights = {
            presenter.revokeAccess(it)
        }
        builder.setViews(R.drawable.ic_access_control_24px, R.string.game_tracking_access_rights,
            DialogIconSize.MINI, dialogView)
        builder.addButton(R.string.close)
        //fetch followers rights
        presenter.refresh()
        return builder.build()
    }

    /**
     * The fragment itself is the view the presenter reports to.
     */
    override fun createViewModel(): GamesView = this

    override fun createPresenter(): BasePresenter? {
        return presenter
    }

    override fun onLoadFailed() {
        dialogView.showError()
    }

    /**
     * After a successful revoke the list is reloaded from the presenter rather than edited
     * locally.
     */
    override fun onAccessRevoked() {
        //fetch followers rights
        presenter.refresh()
    }

    override fun onRevokeFailed() {
        //Show error message
        val builder = PictureDialogBuilder(requireActivity())
        builder.setIcon(R.drawable.ic_error,
            R.string.error, R.string.generic_error_message)
        builder.enableFooter()
        builder.addButton(android.R.string.ok)
        builder.build().show()
    }

    override fun showGames(followersRights: List<GamesObserver>) {
        // The presenter's list is handed to the view unchanged.
        dialogView.showObservers(followersRights)
    }
}
