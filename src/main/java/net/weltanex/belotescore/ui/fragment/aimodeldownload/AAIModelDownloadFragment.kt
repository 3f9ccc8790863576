/*
 * Shows a non-cancelable dialog that downloads a model for the language named in the fragment
 * arguments and reports to a caller whether it became available. onCreate registers the fragment
 * with the injected presenter for that language, onCreateDialog builds the status view and starts
 * the download, and onDestroy unregisters it. The presenter then drives the dialog through
 * onProgress, onDownloadFailed, showWifiWarning and onDownloadConfirmed. The callback passed to
 * showWithCallback receives true on confirmation, and false when the user confirms cancelling or
 * picks manual input. Subclasses supply every user-facing message.
 */
package net.weltanex.belotescore.ui.fragment.aimodeldownload

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import download.DownloadPresenter
import download.DownloadView
import javax.inject.Inject
import app.view.BasePresenter
import net.weltanex.belotescore.base.ABaseDialogWithHeaderFragment
import net.weltanex.belotescore.ui.custom.DialogIconSize
import net.weltanex.belotescore.ui.custom.ModelDownloadStatusView
import net.weltanex.belotescore.ui.custom.PictureDialogBuilder
import net.weltanex.scrabbleassistant.R
import app.tiles2.DownloadStatus

abstract class AAIModelDownloadFragment :
    ABaseDialogWithHeaderFragment<ModelDownloadStatusView, DownloadView>(),
    DownloadView{

    @Inject
    lateinit var presenter: DownloadPresenter
    /**
     * Set only by showWithCallback; after a plain show() it stays null and every result is dropped
     * by the safe calls.
     */
    private var resultCallback: ((Boolean) -> Unit)? = null

    protected open lateinit var dialogView: ModelDownloadStatusView

    private var contentView: View? = null

    /**
     * The callback is stored before show() so that it is in place before onCreateDialog starts the
     * download.
     */
    fun showWithCallback(manager: FragmentManager, tag: String?, onCameraRecognitionAvailable: (Boolean) -> Unit) {
        resultCallback = onCameraRecognitionAvailable
        super.show(manager, tag)
    }

    /**
     * Called by the presenter once the model is available: true is reported, then the dialog
     * closes.
     */
    override fun onDownloadConfirmed() {
        resultCallback?.invoke(true)
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = PictureDialogBuilder(requireActivity()).apply {
            setViews(
                R.drawable.ic_download,
                R.string.download,
                DialogIconSize.DEFAULT,
                ModelDownloadStatusView(requireActivity()).apply {
                    // Must be assigned here, before startDownload runs below, because a missing
                    // language makes startDownload call onDownloadFailed at once, which uses
                    // dialogView.
                    dialogView = this
                })
            // Cancel does not dismiss directly; it asks for confirmation first.
            addButton(android.R.string.cancel, {
                showCancelConfirmation(this@AAIModelDownloadFragment)
            })
        }
        val dialog = builder.build().apply {

        }
        contentView = builder.findViewById(0)
        val language = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable(LANGUAGE_KEY, String::class.java)
            } else {
                it.getSerializable(LANGUAGE_KEY) as? String
            }
        }
        // Without a language argument the explanation text is left unset, and startDownload will
        // report failure.
        if (language != null) {
            dialogView.setExplanations(downloadMessage)
        }
        startDownload()
        return dialog
    }

    abstract val downloadMessage: String
    abstract val failureMessage: String
    abstract val manualInputLabel: String

    /**
     * The status is reset to FAILURE with progress 0 before the retry or manual-input choice is
     * offered.
     */
    override fun onDownloadFailed() {
        dialogView.updateStatus(DownloadStatus.FAILURE, 0)
        showFailureDialog(failureMessage)
    }

    abstract val stopWarningMessage: String

    /**
     * Reuses the failure dialog, adding the wifi note after a blank line.
     */
    override fun showWifiWarning() {
        showFailureDialog(failureMessage + "\n\n" + resources.getString(R.string.download_failure_waiting_for_wifi))
    }

    /**
     * Not cancelable, so only a button closes it; OK ends the download flow, while the second
     * button has no action attached.
     */
    private fun showCancelConfirmation(fragment: AAIModelDownloadFragment) {
        PictureDialogBuilder(requireContext()).apply {
            setMessageWithIcon(R.drawable.ic_warning_24px, R.string.warning,
                stopWarningMessage)
            enableFooter()
            setCancelable(false)
            addButton(android.R.string.ok, {
                confirmCancel(fragment)
            })
            addButton(android.R.string.cancel)
        }.build().show()
    }

    private fun confirmCancel(fragment: AAIModelDownloadFragment) {
        // false is reported before the dialog is dismissed.
        fragment.resultCallback?.invoke(false)
        fragment.dismiss()
    }

    /**
     * Restarts through the same path as the first attempt, including the missing-language check.
     */
    override fun onRetry() {
        startDownload()
    }

    override fun onProgress(progress: Int) {
        dialogView.updateStatus(DownloadStatus.IN_PROGRESS, progress)
    }

    override fun createPresenter(): BasePresenter {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // isCancelable is false so that back presses or outside taps cannot close the dialog
        // without reporting a result.
        setStyle(STYLE_NO_FRAME, R.style.Theme_Score_Transparent_AlertDialogStyle)
        isCancelable = false
        val language = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable(LANGUAGE_KEY, String::class.java)
            } else {
                it.getSerializable(LANGUAGE_KEY) as? String
            }
        }
        // Registration uses the same argument lookup as onDestroy, so register and unregister are
        // always paired for the same language.
        if (language != null) {
            presenter.register(language)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val language = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable(LANGUAGE_KEY, String::class.java)
            } else {
                it.getSerializable(LANGUAGE_KEY) as? String
            }
        }
        if (language != null) {
            presenter.unregister(language)
        }
    }

    /**
     * The fragment acts as its own DownloadView, so the presenter calls back into the methods
     * above.
     */
    override fun createViewModel(): DownloadView {
        return this
    }

    private fun showFailureDialog(message: String) {
        val builder: PictureDialogBuilder = PictureDialogBuilder(requireContext()).apply {
            setMessageWithIcon(R.drawable.ic_circle_error24px, R.string.download_failure, message)
            enableFooter()
            setCancelable(false)
            // Try again restarts the download; the other button ends with manual input.
            addButton(R.string.try_again, {
                retryDownload(this@AAIModelDownloadFragment)
            })
            addLabeledButton(manualInputLabel, {
                onManualInputSelected(this@AAIModelDownloadFragment)
            })
            setGravity(Gravity.CENTER_HORIZONTAL)
        }
        builder.build().show()
    }

    private fun retryDownload(fragment: AAIModelDownloadFragment) {
        fragment.startDownload()
    }

    private fun onManualInputSelected(fragment: AAIModelDownloadFragment) {
        // Manual input also reports false, but dismisses allowing state loss.
        fragment.resultCallback?.invoke(false)
        fragment.dismissAllowingStateLoss()
    }

    private fun startDownload() {
        // The typed getSerializable overload exists only from API 33 on.
        val language = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable(LANGUAGE_KEY, String::class.java)
            } else {
                it.getSerializable(LANGUAGE_KEY) as? String
            }
        }
        if (language != null) {
            presenter.download(language)
        } else {
            onDownloadFailed()
        }
    }

    companion object {
        /**
         * Must stay equal to the key that the subclass's newInstance writes; otherwise every
         * lookup returns null.
         */
        const private val LANGUAGE_KEY = "LANG"
    }

}
