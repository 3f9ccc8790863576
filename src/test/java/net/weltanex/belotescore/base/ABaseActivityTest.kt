/*
 * Checks that ABaseActivity hands the activity's view to its presenter and forwards the activity's
 * lifecycle to it. A minimal activity with a bare FrameLayout binding supplies a presenter that
 * records each callback by name. The test steps the activity through its lifecycle with
 * Robolectric's controller and compares the recorded calls in order.
 */
package net.weltanex.belotescore.base

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import app.view.BasePresenter
import app.view.BoardView
import app.view.ViewPresenter
import net.weltanex.scrabbleassistant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The screen base hands its view to the presenter and forwards the lifecycle to it. */
@RunWith(RobolectricTestRunner::class)
class ABaseActivityTest {

    /**
     * create and destroy call super, because the test expects the presenter's view to be set after
     * create and cleared after destroy.
     */
    class RecordingPresenter : ViewPresenter<BoardView>() {
        val calls = mutableListOf<String>()
        val attachedView: BoardView? get() = view

        override fun create(params: Any?) {
            super.create(params)
            calls += "create"
        }

        override fun start() { calls += "start" }
        override fun activate() { calls += "activate" }
        override fun deactivate() { calls += "deactivate" }
        override fun stop() { calls += "stop" }

        override fun destroy() {
            super.destroy()
            calls += "destroy"
        }
    }

    class ScreenActivity : ABaseActivity<ViewBinding, BoardView>(), BoardView {
        val presenter = RecordingPresenter()

        override fun onCreate(savedInstanceState: Bundle?) {
            // Set before super.onCreate, since a theme has to be in place before the activity's
            // views are made.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        /**
         * The binding's root is a plain FrameLayout, so no layout resource is involved.
         */
        override fun createBinding(inflater: LayoutInflater): ViewBinding {
            val root = FrameLayout(this)
            return ViewBinding { root }
        }

        override val view: BoardView get() = this
        override val basePresenter: BasePresenter get() = presenter
        /**
         * Without a toolbar, the base has nothing to set up there.
         */
        override val toolbar: Toolbar? = null
    }

    @Test
    fun presenterFollowsTheScreen() {
        val controller = Robolectric.buildActivity(ScreenActivity::class.java).setup()
        val activity = controller.get()
        val presenter = activity.presenter
        // setup runs onCreate, onStart and onResume, which reach the presenter as create, start
        // and activate.
        assertEquals(listOf("create", "start", "activate"), presenter.calls)
        assertSame(activity, presenter.attachedView)

        // pause, stop and destroy add deactivate, stop and destroy, in that order.
        controller.pause().stop().destroy()
        assertEquals(
            listOf("create", "start", "activate", "deactivate", "stop", "destroy"),
            presenter.calls
        )
        assertNull(presenter.attachedView)
    }
}
