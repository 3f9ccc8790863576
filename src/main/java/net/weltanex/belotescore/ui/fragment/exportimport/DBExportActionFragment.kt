/*
 * Runs the export step inside the export dialog. The export button asks the presenter to check the
 * export limit, and warnExportLimit then starts the export at once or after a yes/no warning.
 * Starting it hides the button, shows progress and calls presenter.startExport. The ExportView
 * callbacks then show either the error text or the access code with copy and close actions, or
 * share a file through a chooser. View updates go through the nullable binding and are skipped
 * when it is null.
 */
package net.weltanex.belotescore.ui.fragment.exportimport

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider

import app.export.ExportView
import app.export.ImportViewListener
import logging.Logger
import app.ui.binding.DbExportFragmentBinding
import app.util2.appear
import app.util2.copyToClipboard
import app.util2.disappear
import app.util2.setGone
import app.view.BasePresenter

import java.io.File

import javax.inject.Inject

import net.weltanex.belotescore.ui.custom.PictureDialogBuilder
import net.weltanex.scrabbleassistant.R

class DBExportActionFragment : Hilt_DBExportActionFragment<DbExportFragmentBinding, ExportView>(),
    ExportView {

    @Inject
    lateinit var presenter: ImportViewListener

    /**
     * Registered during construction, as the Activity Result API requires; the chooser's result
     * code is only logged.
     */
    private val shareLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK)
                Logger.log("Sharing success")
            else
                Logger.log("Sharing error")
        }

    /**
     * Replaces the loading state with the error text; the export button hidden by showStatus is
     * not shown again.
     */
    override fun showExportError() {
        binding?.apply {
            loadingIndicator.hide()
            loadingInProgress.disappear()
            errorText.appear()
        }
    }

    /**
     * Shares fileName as a FileProvider content URI; the authority must match a provider declared
     * for the package, and getUriForFile throws for files outside its configured paths. Nothing
     * happens while no activity is attached.
     */
    override fun showPath(fileName: String) {
        activity?.let {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "application/octet-stream"
                putExtra(Intent.EXTRA_SUBJECT, "SQLite DB")
                putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(requireActivity()
                    ,
                    it.applicationContext.packageName + ".business.provider",
                    File(fileName)))
            }

            shareLauncher.launch(Intent.createChooser(shareIntent, "Sharing DB"))
        }
    }


    override fun createViewModel(): ExportView {
        return this
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DbExportFragmentBinding.inflate(inflater, container, false)

    override fun createPresenter(): BasePresenter = presenter

    /**
     * Starts the export: clears the error, shows progress, hides the export button and passes text
     * on, which is null when no warning dialog was shown.
     */
    private fun showStatus(text: String? = null) {
        hideProgress()
        binding?.apply {
            exportButton.disappear()
        }

        presenter.startExport(text)
    }

    private fun hideProgress() {
        binding?.apply {
            errorText.disappear()
            loadingIndicator.show()
            loadingInProgress.appear()
        }
    }

    /**
     * A null message starts the export straight away. Otherwise a non-cancelable dialog shows the
     * export_limit_warnings string with "10" as its format argument, not message itself; no
     * dismisses every DBExportFragment in the parent fragment manager, and yes starts the export
     * with the value its listener receives.
     */
    override fun warnExportLimit(message: String?) {
       message?.let {
           val context = requireContext()
           val builder = PictureDialogBuilder(context)
           val icon = R.drawable.ic_warning_24px
           val title = R.string.warning
           val message = resources.getString(
               R.string.export_limit_warnings,
               "10")
           builder.setMessageWithIcon(
               icon,
               title,
               message)
           builder.setCancelable(false)
           builder.addButton(R.string.no, {
               closeExportFragmentsSilently()
           })
           builder.addButton(R.string.yes, {
                        showStatus(it)
           })
           builder.build().show()
       }?:showStatus()
    }

    private fun closeExportFragmentsSilently() =
        parentFragmentManager.fragments.filterIsInstance<DBExportFragment>().forEach { it.dismiss() }


    override fun showFileName(code: String) {
        showProgress(code)
    }

    /**
     * Ends the loading state, puts code into the access code field and swaps the export button for
     * the close button.
     */
    private fun showProgress(code: String) {
        binding?.let {
            it.loadingIndicator.hide()
            it.loadingInProgress.disappear()
            it.accessCode.setText(code)
            it.accessCodeContainer.appear()
            it.exportButton.setGone()
            it.closeButton.appear()
        }
    }

    private fun closeExportFragments(view: View) {
        parentFragmentManager.fragments.filterIsInstance<DBExportFragment>().forEach { it.dismiss() }
    }

    /**
     * Returning true consumes the long click. Only yes reaches the presenter; both buttons close
     * the dialog, as AlertDialog buttons do by default.
     */
    private fun showConfirmation(view: View): Boolean {
        AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.export)
            setMessage(R.string.export_database_confirmation_request)
            setNegativeButton(R.string.no, this@DBExportActionFragment::onCancel)
            setPositiveButton(R.string.yes, this@DBExportActionFragment::onConfirmExport)
            create().show()
        }
        return true
    }

    private fun onConfirmExport(dialogInterface: DialogInterface, value: Int) {
        presenter.onImportStarted()
    }

    private fun onCancel(dialogInterface: DialogInterface, value: Int) {
    }

    private fun onActionClick(view: View) {
        presenter.checkExportLimit()
    }

    private fun onCopyLongClick(view: View): Boolean {
        copyText()
        return true
    }

    private fun onCopyClick(view: View) {
        copyText()
    }

    /**
     * Nothing is copied when the binding, the field's text or the context is null.
     */
    private fun copyText() {
        binding?.let { binding ->
            binding.accessCode.text?.let { text ->
                context?.copyToClipboard(text.toString())
            }
        }
    }

    /**
     * Tapping export checks the limit, tapping or long-pressing the code copies it, close
     * dismisses the export dialogs, and long-pressing the explanations asks for confirmation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.exportExplanations.setOnLongClickListener { this@DBExportActionFragment.showConfirmation(it) }
            it.accessCode.setOnClickListener(this::onCopyClick)
            it.accessCode.setOnLongClickListener(this::onCopyLongClick)
            it.exportButton.setOnClickListener(this::onActionClick)
            it.closeButton.setOnClickListener(this::closeExportFragments)
        }
    }

    companion object {
        fun create(): DBExportActionFragment {
            return DBExportActionFragment()
        }
    }
}
