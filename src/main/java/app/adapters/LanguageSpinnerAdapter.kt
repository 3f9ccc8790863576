/*
 * Feeds a spinner one row per Language entry, plus one final row for a language outside the list.
 * The closed view and the drop-down rows both come from one cell builder that reuses a matching
 * convertView. They differ only in their colours and in the horizontal padding that the drop-down
 * rows add.
 */
package app.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.core.content.ContextCompat
import app.tiles2.Language
import app.util2.setPaddingRes
import net.weltanex.belotescore.ui.custom.ScrabbleLanguageCell
import net.weltanex.scrabbleassistant.R

class LanguageSpinnerAdapter(private val context: Context) : BaseAdapter() {

    /**
     * The +1 is the extra row; with 5 entries, for example, the count is 6 and position 5 is that
     * row.
     */
    override fun getCount(): Int = Language.entries.size + 1

    /**
     * Returns null for the extra last row, since it has no Language.
     */
    override fun getItem(position: Int): Language? = Language.entries.getOrNull(position)

    /**
     * The extra last row has no Language, so it gets id -1.
     */
    override fun getItemId(position: Int): Long = Language.entries.getOrNull(position)?.ordinal?.toLong() ?: -1

    override fun getView(position: Int, convertView: View?, parent: ViewGroup) =
        createCell(position, convertView, android.R.color.transparent,
            R.color.colorSecondary)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup)
            : View
        = createCell(position, convertView, R.color.colorSecondaryContainer,
            R.color.colorOnSecondaryContainer).apply {
                setPaddingRes(R.dimen.contextual_small_margin, R.dimen.null_size)
    }

    private fun createCell(
        position: Int,
        convertView: View?,
        backgroundRes: Int,
        textColorRes: Int
    ): ScrabbleLanguageCell {
        // A recycled view of any other type is ignored and a new cell is built.
        val cell = convertView as? ScrabbleLanguageCell
            ?: ScrabbleLanguageCell(context)
        val background = ContextCompat.getColor(context, backgroundRes)
        cell.setBackgroundColor(background)
        // Padding is reset on every call so that a reused cell does not keep drop-down padding;
        // getDropDownView sets its own padding after this returns.
        cell.setPadding(0, 0, 0, 0)
        val textColor = ContextCompat.getColor(context, textColorRes)
        with(cell.label) {
            setTextColor(textColor)
        }
        // The extra last row offers a language that is not in the list
        if (position == Language.entries.size)
            cell.showAnotherLanguage()
        else
            getItem(position)?.let { item ->
                cell.setLanguage(item)
            }
        return cell
    }
}
