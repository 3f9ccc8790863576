/*
 * Shows one DBExport row with its access code and a formatted date. Long-pressing the code copies
 * the text currently shown to the clipboard.
 */
package app.adapters

import android.view.View
import app.ui.binding.DbExportBinding
import app.ui.holder.BindableViewHolder
import app.util2.copyToClipboard
import java.text.SimpleDateFormat
import java.util.Locale
import net.weltanex.belotescore.data.models.DBExport

class ExportViewHolder(
    private val binding: DbExportBinding,
): BindableViewHolder(binding.root) {

    private var export: DBExport? = null
    /**
     * The pattern is day, short month name, two-digit year. The locale is read once when the
     * holder is created.
     */
    private val dateFormat = SimpleDateFormat("d MMM yy", Locale.getDefault())

    override fun bind(any: Any?) {
        // Anything that is not a DBExport, including null, makes this cast throw.
        bindExport(any as DBExport)
    }

    /**
     * Returning true marks the long press as consumed. The copied text is read from the view, not
     * from the stored export.
     */
    private fun copyAccessCode(v: View): Boolean {
        binding.root.context.copyToClipboard(
            binding.accessCode.text.toString(),
        )
        return true
    }

    /**
     * The listener is set once per holder. It still copies the right code after rebinding because
     * it reads the view text at press time.
     */
    init {
        binding.accessCode.setOnLongClickListener(::copyAccessCode)
    }

    fun bindExport(db: DBExport) {
        export = db

        binding.accessCode.text = db.code
        binding.date.text = dateFormat.format(db.datetime)
    }
}
