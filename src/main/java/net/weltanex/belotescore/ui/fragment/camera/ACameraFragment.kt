/*
 * Gates a camera screen behind the CAMERA permission and runs the ad and trial flow when the
 * camera is closed. onCreate either builds the view at once or asks for the permission, whose
 * result leads to createCameraView or onCameraDenied. showTrialDialogIfNeeded removes the fragment
 * from its activity. When the ad manager says an ad is due, it then shows either a trial-ending
 * dialog or the interstitial directly. Both paths hand purchaseCallback to the ad manager, and
 * that callback records the interstitial load count in SharedPreferences.
 */
package net.weltanex.belotescore.ui.fragment.camera

import android.Manifest
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.camera.CameraController
import app.game.InterstitialAdManager
import app.game.ScorePurchaseStatusManager
import app.util2.getCameraRecognitionSuccessCount
import app.util2.getDisplayCameraTrialEndingWarning
import app.util2.saveCameraInterstitialLoadCount
import app.util2.setDisplayCameraTrialEndingWarning
import java.lang.ref.WeakReference
import javax.inject.Inject
import net.weltanex.belotescore.base.ABaseActivity
import net.weltanex.belotescore.ui.custom.PictureDialogBuilder
import net.weltanex.belotescore.ui.fragment.removeads.RemoveAdsDialogFragment
import net.weltanex.scrabbleassistant.R

/**
 * Base Fragment for camera recognition. Handles the camera permission request and
 * the interstitial / trial ending flow when the camera is closed.
 *
 */
abstract class ACameraFragment : Fragment() {
    /**
     * Field-injected, so it may only be read once injection has run; every read here happens
     * inside methods or callbacks, none at construction.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var interstitialAdsManager: InterstitialAdManager

    @Inject
    lateinit var scorePurchaseStatusManager: ScorePurchaseStatusManager

    /**
     * Keeping the lambda in a field keeps it strongly reachable while the ad manager only receives
     * WeakReferences to it; it falls back to the fragment's own resources when closedOn is null.
     */
    private val purchaseCallback: () -> Unit = {
        sharedPreferences.saveCameraInterstitialLoadCount(
            closedOn?.resources ?: resources
        )
    }

    /**
     * The activity the camera was closed on: this fragment is removed as the trial dialog opens,
     * so the dialog and the interstitial reach resources through it.
     */
    private var closedOn: ABaseActivity<*, *>? = null

    /** The camera the screen shows and shoots with; [startCamera] starts it. */
    val cameraController = CameraController()

    /**
     * The permission flow only builds the view; starting the camera is left to subclasses calling
     * this.
     */
    protected fun startCamera() {
        cameraController.start()
    }

    /**
     * Created in a property initializer because the Activity Result API requires registration
     * while the fragment is being created, before it is started.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                createCameraView()
            } else {
                onCameraDenied()
            }
        }

    protected fun showTrialDialogIfNeeded(showTrial: Boolean, stopAction: (() -> Unit)?) {
        // If the host is not an ABaseActivity, nothing happens at all: the fragment stays and no
        // dialog or ad is shown.
        val act = activity as? ABaseActivity<*, *> ?: return
        closedOn = act
        // The orientation is reset while the transaction is being built, before commit; commit()
        // schedules the removal rather than running it at once, so the resources and
        // requireContext() calls below still see the attached fragment.
        act.supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down)
            .remove(this)
            .also { act.requestedOrientation = act.resolveRequestedOrientation() }
            .commit()

        // ✅ Determine if we should show trial / ad flow

        val recognitionCount = sharedPreferences.getCameraRecognitionSuccessCount(resources)
        // showTrial false skips the whole flow, the ad included, whatever the recognition count.
        if (showTrial && interstitialAdsManager.shouldShowAd(recognitionCount)) {
            val displayCameraTrialEndingWarning =
                sharedPreferences.getDisplayCameraTrialEndingWarning(resources)
            // A null purchase status counts as false, so the warning dialog appears only for an
            // explicit true while the warning flag is still set; otherwise the interstitial is
            // shown directly.
            if (displayCameraTrialEndingWarning &&
                scorePurchaseStatusManager.purchaseStatus().value == true
            ) {
                PictureDialogBuilder(requireContext())
                    .apply {
                        setIcon(
                            iconRes = R.drawable.ic_info_24px,
                            labelResId = R.string.info,
                            messageResId = R.string.camera_trial_ending,
                        )
                        // Not cancelable, so a back press or an outside tap does not close it.
                        setCancelable(false)
                        // Same interstitial call as the no-dialog branch, with purchaseCallback in
                        // both callback slots.
                        addButton(
                            textResId = R.string.use_camera_with_ads,
                            listener = {
                                this@ACameraFragment.interstitialAdsManager.showAd(
                                    act, null, null,
                                    WeakReference(purchaseCallback), WeakReference(purchaseCallback)
                                )
                            })
                        addButton(
                            textResId = R.string.use_camera_without_ads,
                            listener = {
                                RemoveAdsDialogFragment.create()
                                    .show(act.supportFragmentManager, "remove_ads")
                            })
                        // Without a stopAction the dialog has only two buttons.
                        if (stopAction != null) {
                            addButton(
                                R.string.stop_using_camera,
                                listener = { stopAction.invoke() })
                        }
                        setGravity(Gravity.CENTER_HORIZONTAL)
                    }
                    .build()
                    .apply {
                        // Clearing the flag on any dismissal means the warning shows once; later
                        // closes take the direct interstitial branch unless something else sets
                        // the flag back.
                        setOnDismissListener {
                            sharedPreferences.setDisplayCameraTrialEndingWarning(
                                act.resources,
                                false
                            )
                        }
                    }
                    .show()
            } else {
                this@ACameraFragment.interstitialAdsManager.showAd(
                    act, null, null,
                    WeakReference(purchaseCallback), WeakReference(purchaseCallback)
                )
            }
        }
    }

    /**
     * Records an interstitial load in SharedPreferences when the ad manager says one is due for
     * the current recognition count; it shows no ad itself.
     */
    protected fun showInterstitialIfDue() {
        val count = sharedPreferences.getCameraRecognitionSuccessCount(resources)
        if (interstitialAdsManager.shouldShowAd(count)) {
            sharedPreferences.saveCameraInterstitialLoadCount(resources)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With the permission already granted, the view is built at once; otherwise the system
        // prompt is launched and the launcher's callback decides what follows.
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            createCameraView()
        } else {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // createCameraView runs again here, and only this result becomes the fragment's view, so
        // one instance can call it twice (from onCreate or the permission callback, then here);
        // implementations must cope with repeated calls.
        return createCameraView()
    }

    abstract fun createCameraView(): View

    /**
     * A refusal is handled only by this hook.
     */
    abstract fun onCameraDenied()
}
