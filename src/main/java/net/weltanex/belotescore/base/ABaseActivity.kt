/*
 * Ties a view binding and an optional presenter to the activity lifecycle and adds a circular
 * reveal on opening and closing. onCreate picks the orientation, sets the binding, installs the
 * toolbar, creates the presenter with the view and then prepares the reveal; later callbacks
 * forward start, activate, deactivate, stop and destroy. With both reveal extras in the intent,
 * the content starts hidden, RevealLayoutListener calls playRevealAnimation after the first
 * layout, and closing runs the reverse animation before RevealEndListener finishes through
 * finishAfterTransitionSuper.
 */
package net.weltanex.belotescore.base

import android.animation.Animator
import android.app.Application
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.AccelerateInterpolator
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import javax.inject.Inject
import net.weltanex.scrabbleassistant.R
import app.view.BasePresenter
import app.view.BoardView
import androidx.viewbinding.ViewBinding
import app.ui.util.isTablet

abstract class ABaseActivity<B : ViewBinding?, V : BoardView?> : AppCompatActivity() {
    @Inject
    lateinit var app: Application
    private val loadingDialog: Lazy<AlertDialog> = lazy { createLoadingDialog(this) }
    /**
     * Overwritten from the intent extras on every creation when both extras are present.
     */
    private var circularRevealX = 666
    private var circularRevealY = 999
    protected var binding: B? = null
        private set

    abstract fun createBinding(inflater: LayoutInflater): B
    abstract val view: V
    abstract val basePresenter: BasePresenter?
    protected abstract val toolbar: Toolbar?

    private fun createLoadingDialog(activity: ABaseActivity<*, *>): AlertDialog {
        return AlertDialog.Builder(activity)
            .setCancelable(false)
            .setView(R.layout.custom_loading)
            .create()
    }

    val revealX: Int
        get() = circularRevealX
    val revealY: Int
        get() = circularRevealY

    /**
     * setupCircularReveal runs last because it needs the content view, which exists only after
     * setContentView.
     */
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setRequestedOrientation(resolveRequestedOrientation())
        val createdBinding = createBinding(getLayoutInflater())
        // If a subclass returns null for B, no content view is set and binding stays null.
        if (createdBinding != null) {
            setContentView(createdBinding.root)
        }
        binding = createdBinding
        if (toolbar != null) {
            setSupportActionBar(toolbar)
        }
        basePresenter?.create(view)
        setupCircularReveal(savedInstanceState)
    }

    /**
     * The presenter is destroyed before super.onDestroy, the reverse of onCreate, where it is
     * created after super.onCreate.
     */
    protected override fun onDestroy() {
        basePresenter?.destroy()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            finishWithReveal()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        basePresenter?.deactivate()
    }

    override fun onResume() {
        super.onResume()
        basePresenter?.activate()
    }

    protected override fun onStart() {
        super.onStart()
        basePresenter?.start()
    }

    override fun onStop() {
        super.onStop()
        basePresenter?.stop()
    }

    override fun supportFinishAfterTransition() {
        finishWithReveal()
    }

    /**
     * Reverse of playRevealAnimation: the circle shrinks from finalRadius to 0 around the stored
     * centre over 384 ms. The radius is 1.1 times the larger side, so a 1080 by 1920 view gives
     * 2112. Without both extras it finishes normally.
     */
    private fun finishWithReveal() {
        if (hasCircularRevealExtras()) {
            val targetView = findViewById<View>(android.R.id.content)!!
            val finalRadius: Float = Math.max(targetView.width, targetView.height) * 1.1f
            val unRevealAnimator: Animator = ViewAnimationUtils.createCircularReveal(
                targetView,
                circularRevealX,
                circularRevealY,
                finalRadius,
                0f
            )
            unRevealAnimator.setDuration(384L)
            unRevealAnimator.addListener(RevealEndListener(targetView, this))
            unRevealAnimator.start()
        } else {
            super.supportFinishAfterTransition()
        }
    }

    // Finishes through AppCompatActivity, bypassing the circular reveal override
    fun finishAfterTransitionSuper() {
        super.supportFinishAfterTransition()
    }

    /**
     * The extras replace the defaults before revealX and revealY are read. Only on a fresh start
     * is the content hidden to wait for layout; after a recreation savedInstanceState is non-null,
     * so the content shows at once and the reveal does not replay.
     */
    private fun setupCircularReveal(savedInstanceState: Bundle?) {
        val targetView = findViewById<View>(android.R.id.content)!!
        if (hasCircularRevealExtras()) {
            circularRevealX = getIntent().getIntExtra("EXTRA_CIRCULAR_REVEAL_X", 0)
            circularRevealY = getIntent().getIntExtra("EXTRA_CIRCULAR_REVEAL_Y", 0)
        }
        if (savedInstanceState == null && hasCircularRevealExtras()) {
            targetView.setVisibility(View.INVISIBLE)
            val vto = targetView.getViewTreeObserver()
            if (vto.isAlive()) {
                vto.addOnGlobalLayoutListener(RevealLayoutListener(targetView, this))
            }
        } else {
            targetView.setVisibility(View.VISIBLE)
        }
    }

    /**
     * ORIENTATION_USER_TABLET lets tablets follow the user's setting and locks phones to portrait,
     * ALWAYS_PORTRAIT locks every device, and any other value follows the user's setting.
     */
    fun resolveRequestedOrientation(): Int {
        return when (resources.getString(R.string.orientation_mode)) {
            "ORIENTATION_USER_TABLET" -> if (isTablet(resources)) {
                ActivityInfo.SCREEN_ORIENTATION_USER
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }

            "ALWAYS_PORTRAIT" -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            else -> ActivityInfo.SCREEN_ORIENTATION_USER
        }
    }

    /**
     * The parameters shadow the fields; RevealLayoutListener passes revealX and revealY. The
     * content is made visible just before the animation starts, since setupCircularReveal hid it.
     * Without both extras it calls supportFinishAfterTransition.
     */
    fun playRevealAnimation(circularRevealX: Int, circularRevealY: Int) {
        if (hasCircularRevealExtras()) {
            val targetView = findViewById<View>(android.R.id.content)!!
            val finalRadius: Float = Math.max(targetView.width, targetView.height) * 1.1f
            val revealAnimator: Animator = ViewAnimationUtils.createCircularReveal(
                targetView,
                circularRevealX,
                circularRevealY,
                0f,
                finalRadius
            )
            revealAnimator.setDuration(384L)
            revealAnimator.interpolator = AccelerateInterpolator()
            targetView.setVisibility(View.VISIBLE)
            revealAnimator.start()
        } else {
            supportFinishAfterTransition()
        }
    }

    /**
     * One extra alone counts as no reveal, so the default centre stays in place.
     */
    private fun hasCircularRevealExtras(): Boolean {
        return getIntent().hasExtra("EXTRA_CIRCULAR_REVEAL_X")
                && getIntent().hasExtra("EXTRA_CIRCULAR_REVEAL_Y")
    }
}
