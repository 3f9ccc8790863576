/*
 * Base dialog fragment without a binding that forwards lifecycle callbacks to a presenter and logs
 * a screen view once its view is created. The presenter gets its view model in onCreate; each
 * later callback calls createPresenter again, so all of them act on one presenter only when the
 * subclass returns the same instance. Subclasses supply the view themselves, as onCreateView is
 * not overridden.
 */
package net.weltanex.belotescore.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.game.GameAnalyticsLogger
import javax.inject.Inject
import app.view.BasePresenter
import app.view.BoardView

abstract class ABaseDialogWithHeaderFragment<DV : View?, V : BoardView?> : DialogFragment() {
    @Inject
    lateinit var trackingManager: GameAnalyticsLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createPresenter()?.create(createViewModel())
    }

    abstract fun createViewModel(): V
    abstract fun createPresenter(): BasePresenter?

    override fun onDestroy() {
        super.onDestroy()
        createPresenter()?.destroy()
    }

    override fun onPause() {
        super.onPause()
        createPresenter()?.deactivate()
    }

    override fun onResume() {
        super.onResume()
        createPresenter()?.activate()
    }

    override fun onStart() {
        super.onStart()
        createPresenter()?.start()
    }

    override fun onStop() {
        super.onStop()
        createPresenter()?.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackingManager.logScreenView(this)
    }
}
