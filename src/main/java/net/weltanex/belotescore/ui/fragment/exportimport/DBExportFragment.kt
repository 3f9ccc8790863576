/*
 * Hosts the export screens as a dialog fragment: onCreateDialog wraps a DBExportView in a
 * PictureDialogBuilder dialog with a title bar, upload icon and export title, and the fragment
 * serves as its own ExportViewBase with the injected presenter.
 */
package net.weltanex.belotescore.ui.fragment.exportimport

import android.app.Dialog
import android.os.Bundle

import app.ui.util.dpToPx
import app.view.BasePresenter
import app.export.ExportViewBase
import app.export.ExportViewListenerBase

import javax.inject.Inject

import net.weltanex.belotescore.ui.custom.DialogIconSize
import net.weltanex.belotescore.ui.custom.PictureDialogBuilder
import net.weltanex.scrabbleassistant.R

class DBExportFragment: Hilt_DBExportFragment<DBExportView, ExportViewBase>(),
    ExportViewBase {

    @Inject
    lateinit var presenter: ExportViewListenerBase

    private lateinit var builder: PictureDialogBuilder
    protected lateinit var dialogView: DBExportView
    /**
     * builder and dialogView are lateinit and assigned only here, so reading them earlier throws.
     * The 256 dp minimum height is converted to pixels for the current density.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialogView = DBExportView(requireActivity())
        dialogView.minHeight = dpToPx(resources, 256f).toInt()
        builder = PictureDialogBuilder(requireActivity())
            .enableTitleBar()
            .setCompact(false)
            .setViews(R.drawable.action_database_upload2, R.string.export, DialogIconSize.MINI, dialogView)
        return builder.build()

    }

    override fun createViewModel(): ExportViewBase {
        return this
    }

    override fun createPresenter(): BasePresenter = presenter

    companion object {
        fun create(): DBExportFragment {
            return DBExportFragment()
        }
    }
}
