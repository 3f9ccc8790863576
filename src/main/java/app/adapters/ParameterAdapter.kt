/*
 * Feeds every BellSound entry to a spinner-style list. The closed view and each drop-down row are
 * ConfigurationParameterCells, reused when one is handed back and built otherwise, and each is
 * bound to the sound at that index. Drop-down rows are also painted with the surface colour.
 */
package app.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.core.content.ContextCompat
import app.tiles2.BellSound
import net.weltanex.belotescore.ui.custom.ConfigurationParameterCell
import net.weltanex.scrabbleassistant.R

class ParameterAdapter(private val context: Context) : BaseAdapter() {
    
    override fun getItem(position: Int): BellSound {
        return BellSound.entries[position]
    }

    
    override fun getCount(): Int {
        return BellSound.entries.size
    }

    
    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup,
    ): View {
        val configurationItemCell = ((convertView as? ConfigurationParameterCell)
            ?: ConfigurationParameterCell(context))
        val item = getItem(position)
        configurationItemCell.bindItem(item)
        // The closed view in getView keeps the cell's own background; only this drop-down path
        // sets it.
        configurationItemCell.setBackgroundColor(
            ContextCompat.getColor(
                configurationItemCell.context, R.color.colorSurface
            )
        )
        return configurationItemCell
    }

    
    override fun getItemId(position: Int): Long {
        // The ordinal matches the index into entries, so position 2 yields id 2.
        return BellSound.entries[position].ordinal.toLong()
    }

    
    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup,
    ): View {
        val convertView = (convertView ?: ConfigurationParameterCell(context))
        val id = convertView as ConfigurationParameterCell
        val item = getItem(position)
        id.bindItem(item)
        return convertView
    }
}
