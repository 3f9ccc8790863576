/*
 * Shows DBExport rows in a RecyclerView; setExports replaces the whole list and lets DiffUtil
 * notify only the rows that changed.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DbExportBinding
import net.weltanex.belotescore.data.models.DBExport

class DbExportAdapter : RecyclerView.Adapter<ExportViewHolder>() {

    private val exports: MutableList<DBExport> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExportViewHolder =
        ExportViewHolder(
            DbExportBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: ExportViewHolder, position: Int) {
        exports.getOrNull(position)?.let(holder::bindExport)
    }

    fun setExports(dbExports: List<DBExport>) {
        // calculateDiff runs right away, so it reads the old rows before clear() empties the list
        // that was passed as the old side.
        val diffUtilResult = DiffUtil.calculateDiff(DbExportDiffCallback(exports, dbExports))
        exports.clear()
        exports.addAll(dbExports)
        diffUtilResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = exports.size
    /**
     * Uses the export's id, or the position when there is no export or id at that index.
     */
    override fun getItemId(position: Int): Long =
        exports.getOrNull(position)?.id ?: position.toLong()
}
