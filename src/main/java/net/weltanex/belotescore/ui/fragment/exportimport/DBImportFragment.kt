/*
 * Shows the import dialog. The user types an access code into DBImportView, and the import button
 * switches it to loading and passes the code to presenter.onFileSelected. The onExportClicked and
 * onExportDone callbacks end the loading state, and the builder views looked up as 0 and 1 are
 * swapped between these states.
 */
package net.weltanex.belotescore.ui.fragment.exportimport

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import app.export.ExportViewListener
import app.export.ImportViewListenerExt
import app.ui.util.dpToPx
import app.util2.appear
import app.util2.disappear
import app.view.BasePresenter

import javax.inject.Inject

import net.weltanex.belotescore.ui.custom.DialogIconSize
import net.weltanex.belotescore.ui.custom.PictureDialogBuilder
import net.weltanex.scrabbleassistant.R

class DBImportFragment: Hilt_DBImportFragment<DBImportView, ExportViewListener>(),
    ExportViewListener {

    @Inject
    lateinit var presenter: ImportViewListenerExt

    private lateinit var builder: PictureDialogBuilder
    protected lateinit var dialogView: DBImportView
    /**
     * The import button uses dismissOnClick false so the dialog stays open while importing; view 1
     * starts hidden and only the callbacks show it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        builder = PictureDialogBuilder(requireActivity())
        dialogView = DBImportView(requireActivity())
        dialogView.minHeight = dpToPx(resources, 256f).toInt()
        builder.setViews(R.drawable.action_database_download2, R.string.action_import, DialogIconSize.MINI, dialogView)
        builder.addButton(R.string.action_import, listener = {submitImport()}, dismissOnClick = false)
        builder.addButton(R.string.close)
        return builder.build().apply {
           builder.findViewById(1)?.visibility = View.GONE
           window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }
    }

    /**
     * Hides the keyboard, shows loading and makes view 0 invisible, keeping its space, before
     * passing the code on exactly as typed, even when empty.
     */
    private fun submitImport(){
        this@DBImportFragment.dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        dialogView.prepareForInput()
        builder.findViewById(0)?.disappear(gone = View.INVISIBLE)
        presenter.onFileSelected(dialogView.accessCode)
    }

    override fun createViewModel(): ExportViewListener {
        return this
    }

    override fun createPresenter(): BasePresenter = presenter

    /**
     * Both callbacks show view 1, remove view 0 from the layout and end loading, differing only in
     * which DBImportView state they show.
     */
    override fun onExportClicked(){
        builder.findViewById(1)?.appear()
        builder.findViewById(0)?.visibility = View.GONE
        dialogView.showFailedState()
    }

    override fun onExportDone(){
        builder.findViewById(1)?.appear()
        builder.findViewById(0)?.visibility = View.GONE
        dialogView.showCompletedState()
    }
    /**
     * Focus moves to the container, so the code field is visible but unfocused when the dialog
     * appears.
     */
    override fun onStart() {
        super.onStart()
        dialogView.requestFocus()
        dialogView.binding.importCode.visibility = View.VISIBLE
        dialogView.binding.importCode.clearFocus()
    }

    companion object {
        fun create(): DBImportFragment {
            return DBImportFragment()
        }
    }
}
