/*
 * Shows the list of earlier database exports. The injected presenter, returned from
 * createPresenter, reports to this fragment, which acts as its own view model, and showImports
 * passes the exports to one adapter. onViewCreated attaches that adapter to the latestExports list
 * in the inflated layout.
 */
package net.weltanex.belotescore.ui.fragment.exportimport

import app.adapters.DbExportAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.DbLastExportBinding
import app.export.ImportView
import app.export.ImportViewListenerBase
import net.weltanex.belotescore.data.models.DBExport
import javax.inject.Inject

class DBPreviousExportsFragment(
) : Hilt_DBPreviousExportsFragment<DbLastExportBinding, ImportView>(), ImportView {

    companion object {
        fun newInstance() = DBPreviousExportsFragment()
    }

    @Inject
    lateinit var presenter: ImportViewListenerBase

    /**
     * The adapter belongs to the fragment rather than its view, so the same instance is attached
     * again each time the view is created.
     */
    private val adapter: DbExportAdapter = DbExportAdapter()

    override fun showImports(dbExports: MutableList<DBExport>) {
        adapter.setExports(dbExports)
    }

    override fun createPresenter() = presenter

    override fun createViewModel(): ImportView = this

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DbLastExportBinding =
            DbLastExportBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.latestExports?.adapter = adapter
    }

}
