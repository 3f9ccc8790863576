/*
 * Base fragment that ties a view binding and a presenter to the fragment lifecycle and can attach
 * a RevealAnimator layout listener built from a start rectangle and two colours in the arguments.
 * onCreateView makes the binding and, when shouldAnimateReveal allows, the listener; onDestroyView
 * removes that listener before the binding is dropped. The presenter gets its view model in
 * onViewCreated and receives the other callbacks, each of which calls createPresenter anew.
 */
package net.weltanex.belotescore.base

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import net.weltanex.scrabbleassistant.R
import app.view.BasePresenter
import app.view.BoardView
import androidx.viewbinding.ViewBinding
import app.ui.util.RevealAnimator
import ui.ViewBounds

abstract class ABaseFragment<B : ViewBinding, V : BoardView?> : Fragment() {
    /**
     * Kept so onDestroyView can unregister the same listener; null when the reveal is off or its
     * inputs were missing.
     */
    private var layoutChangeListener: View.OnLayoutChangeListener? = null
    private val loadingDialog: Lazy<AlertDialog?> = lazy { createLoadingDialog(this) }
    private val errorDialog: Lazy<AlertDialog?> = lazy { createErrorDialog(this) }

    protected var binding: B? = null
        private set
    private var animatesTransition = false

    private fun createLoadingDialog(baseFragment: ABaseFragment<*, *>): AlertDialog? {
        baseFragment.getActivity()?.let {
            val builder: AlertDialog.Builder =
                AlertDialog.Builder(it, R.style.Theme_Score_Transparent_AlertDialogStyle)
                    .setCancelable(false)
                    .setView(R.layout.custom_loading)

            return builder.create()
        }
        return null
    }

    private fun createErrorDialog(baseFragment: ABaseFragment<*, *>): AlertDialog? {
        baseFragment.getActivity()?.let {
            return AlertDialog.Builder(it)
                .setCancelable(false)
                .setTitle(R.string.error)
                .setPositiveButton(android.R.string.ok, { dialog: DialogInterface?, which: Int ->
                    dismissErrorDialog(dialog, which)
                })
                .create()
        }
        return null
    }

    private fun dismissErrorDialog(dialog: DialogInterface?, which: Int) {
    }

    abstract fun createPresenter(): BasePresenter?
    abstract fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): B

    abstract fun createViewModel(): V

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The listener is made from the new root before binding is assigned; with
        // shouldAnimateReveal false, none is made.
        val result = createBinding(inflater, container)
        if (shouldAnimateReveal()) {
            layoutChangeListener = createCircularRevealListener(result.root)
        }
        this.binding = result
        return binding?.root
    }

    /**
     * Subclasses override this to turn the reveal on; animatesTransition starts false and nothing
     * in this class sets it.
     */
    open fun shouldAnimateReveal(): Boolean {
        return animatesTransition
    }

    override fun onDestroy() {
        super.onDestroy()
        createPresenter()?.destroy()
    }

    override fun onDestroyView() {
        // The listener is removed while binding still holds the root, then super runs and binding
        // is cleared.
        if (shouldAnimateReveal()) {
            val root = binding?.root
            if (root != null) {
                RevealAnimator.removeLayoutListener(root, layoutChangeListener)
                layoutChangeListener = null
            }
        }
        super.onDestroyView()
        binding = null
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
        // The presenter is created only once the view exists, unlike the dialog bases, which
        // create it in onCreate.
        createPresenter()?.create(createViewModel())
    }

    /**
     * Returns null when there is no context, no arguments or no root. X, Y, WIDTH and HEIGHT read
     * as 0 when missing; the colours fall back to the low-contrast surface variant and the surface
     * colour. EmptyCallback means nothing happens when the reveal ends.
     */
    private fun createCircularRevealListener(contentRoot: View?): View.OnLayoutChangeListener? {
        val context: Context? = getContext()
        if (context != null) {
            val args: Bundle? = getArguments()
            if (args != null && contentRoot != null) {
                return RevealAnimator.createRevealListener(
                    context,
                    contentRoot,
                    ViewBounds(
                        args.getInt("X"),
                        args.getInt("Y"),
                        args.getInt("WIDTH"),
                        args.getInt("HEIGHT")
                    ),
                    args.getInt(
                        "START_ANIMATION_COLOR", ContextCompat.getColor(
                            context, R.color.colorSurfaceLowContrastVariant
                        )
                    ),
                    args.getInt(
                        "END_ANIMATION_COLOR",
                        ContextCompat.getColor(context, R.color.colorSurface)
                    ),
                    EmptyCallback()
                )
            }
        }
        return null
    }
}
