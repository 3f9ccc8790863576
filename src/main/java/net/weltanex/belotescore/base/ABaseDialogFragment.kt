/*
 * Base dialog fragment that keeps a view binding for the view's lifetime, forwards lifecycle
 * callbacks to a presenter, logs a screen view once the view exists and can size its root for
 * dialog use. The presenter gets its view model in onCreate, before any view exists. Each callback
 * calls createPresenter again instead of keeping a reference, so the callbacks reach one presenter
 * only if the subclass returns the same instance every time.
 */
package net.weltanex.belotescore.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import app.game.GameAnalyticsLogger
import javax.inject.Inject
import app.view.BasePresenter
import app.view.BoardView
import androidx.viewbinding.ViewBinding

abstract class ABaseDialogFragment<B : ViewBinding?, V : BoardView?> : DialogFragment() {
    @Inject
    lateinit var trackingManager: GameAnalyticsLogger

    protected var binding: B? = null
        private set

    abstract fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): B

    abstract fun createPresenter(): BasePresenter?
    abstract fun createViewModel(): V

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val presenter: BasePresenter? = createPresenter()
        presenter?.create(createViewModel())
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding holds a value only between onCreateView and onDestroyView; a null binding
        // returns a null view.
        binding = createBinding(inflater, container)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        createPresenter()?.destroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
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

    /**
     * Logged once the view exists, so each recreation of the view logs again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackingManager.logScreenView(this)
    }

    /**
     * Width is the smaller of 90% of screen width and maxDp in pixels. For example, 1080 px at density
     * 2.75 gives 972 and 1540. Height wraps content and the view is centred.
     */
    fun applyWithLayoutParams(rootView: View?, maxDp: Int = 560) {
        val screenWidth: Int = resources.displayMetrics.widthPixels
        // Nothing is applied to a null root.
        if (rootView != null) {
            rootView.layoutParams = FrameLayout.LayoutParams(
                (screenWidth * 90 / 100).coerceAtMost(
                    (maxDp * resources.displayMetrics.density).toInt()
                ), ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { gravity = Gravity.CENTER }
        }
    }
}
