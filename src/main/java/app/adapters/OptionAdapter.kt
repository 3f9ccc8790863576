/*
 * Backs a spinner-style list with every VibrationPattern entry, in declaration order. Both the
 * closed view and each drop-down row reuse a given ConfigurationParameterCell or create one, then
 * bind the pattern at that position. Only drop-down rows also get the surface colour as
 * background.
 */
package app.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.core.content.ContextCompat
import app.tiles2.VibrationPattern
import net.weltanex.belotescore.ui.custom.ConfigurationParameterCell
import net.weltanex.scrabbleassistant.R

class OptionAdapter(private val context: Context) : BaseAdapter() {
    
    override fun getItem(position: Int): VibrationPattern {
        // position indexes entries directly, so values outside 0 until count throw.
        return VibrationPattern.entries[position]
    }

    
    override fun getCount(): Int {
        return VibrationPattern.entries.size
    }

    
    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup,
    ): View {
        val item =
            ((convertView as? ConfigurationParameterCell) ?: ConfigurationParameterCell(
                context
            )).apply {
                bindItem(getItem(position))
                setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorSurface
                    )
                )
            }
        return item
    }

    
    override fun getItemId(position: Int): Long {
        // The id is the ordinal, which equals the position here, so ids stay stable only while the
        // enum order does.
        return VibrationPattern.entries[position].ordinal.toLong()
    }

    
    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup,
    ): View {
        val convertView = convertView ?: ConfigurationParameterCell(context)
        (convertView as ConfigurationParameterCell).apply {
            bindItem(getItem(position))
        }
        return convertView
    }
}
