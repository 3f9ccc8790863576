/*
 * Shows a dialog with the broadcast access code of a game passed in through the arguments.
 * onCreateDialog builds the code view, adds a plain OK button and hands the game to the injected
 * presenter. The presenter reports back through BroadcastView: onAccessCodeChanged writes the new
 * code into the view and onBroadcastStopped resets it. newInstance is the way the game gets into
 * the arguments.
 */
package net.weltanex.belotescore.ui.fragment.gamebroadcast

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import broadcast.BroadcastPresenter
import broadcast.BroadcastView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.weltanex.belotescore.base.ABaseDialogWithHeaderFragment as BaseDialogFragment
import app.view.BasePresenter
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.ui.custom.BroadcastAccessCodeView
import net.weltanex.belotescore.ui.custom.DialogIconSize
import net.weltanex.belotescore.ui.custom.PictureDialogBuilder
import net.weltanex.scrabbleassistant.R

@AndroidEntryPoint(BaseDialogFragment::class)
class GameBroadcastFragment : Hilt_GameBroadcastFragment<BroadcastAccessCodeView, BroadcastView>(), BroadcastView {

    override fun createViewModel(): BroadcastView = this

    override fun createPresenter(): BasePresenter = presenter

    /**
     * Read again on each access; on API 33 and above the typed getSerializable is used, otherwise
     * a safe cast, so a missing or non-Game value gives null.
     */
    private val game
        get() = arguments?.let { args ->
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> args.getSerializable(GAME, Game::class.java)
                else -> args.getSerializable(GAME) as? Game
            }
        }

    @Inject
    lateinit var presenter: BroadcastPresenter

    protected lateinit var dialogView: BroadcastAccessCodeView

    override fun onBroadcastStopped() {
        dialogView.resetView()
    }

    override fun onAccessCodeChanged(accessCode: String, showProgress: Boolean) {
        dialogView.setAccessCode(accessCode)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = PictureDialogBuilder(requireActivity())
        dialogView = BroadcastAccessCodeView(requireActivity())
        builder.setViews(
            R.drawable.ic_action_broadcast_bold_24px,
            R.string.game_broadcast,
            DialogIconSize.DEFAULT,
            dialogView
        )
        // The OK button has no action attached.
        builder.addButton(android.R.string.ok)
        // Without a game the presenter never gets setGame, so the indicator is hidden at once.
        game?.also { game ->
            presenter.setGame(game)
        } ?: dialogView.hideIndicator()
        return builder.build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateDialog, so the transparent theme is in place when the dialog is
        // built; 0 is the normal style.
        setStyle(0, R.style.Theme_Score_Transparent_AlertDialogStyle)
    }

    companion object {

        private const val GAME = "GAME"

        /**
         * The game is stored as a Serializable, so Game must implement Serializable for
         * putSerializable to accept it.
         */
        fun newInstance(game: Game): GameBroadcastFragment {
            return GameBroadcastFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(GAME, game)
                }
            }
        }
    }
}
