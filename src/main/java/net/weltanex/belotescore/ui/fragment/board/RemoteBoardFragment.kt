/*
 * A board fragment for a remote game that is always read-only. It acts as its own view, gives its
 * injected presenter to the base class and is built by an argument-free factory.
 */
package net.weltanex.belotescore.ui.fragment.board

import javax.inject.Inject
import app.game.recycle.RemoteBoardView
import app.game.recycle.RemotePresenter
import app.view.BasePresenter

class RemoteBoardFragment : Hilt_RemoteBoardFragment<RemotePresenter, RemoteBoardView>(),
    RemoteBoardView {

    /**
     * Fixed to true, so the board view is always given readOnly = true.
     */
    private val readOnly: Boolean = true

    override fun createViewModel(): RemoteBoardView {
        return this
    }

    override fun createPresenter(): BasePresenter {
        return presenter
    }

    override fun isReadOnly(): Boolean {
        return readOnly
    }

    @Inject
    override lateinit var presenter: RemotePresenter

    companion object Factory {

        fun create(): RemoteBoardFragment {
            val fragment = RemoteBoardFragment()
            return fragment
        }
    }
}
