/*
 * Displays each int of the array in a TilesCountCell by passing the value to its setCount.
 */
package adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import net.weltanex.belotescore.ui.custom.tilescountspinner.TilesCountCell

class TilesCountAdapter(
    context: Context,
    values: IntArray
) : IntValuesAdapter(
    context = context,
    values = values
) {

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // convertView is reused only when it is already a TilesCountCell; otherwise a new cell is
        // created.
        val view = (convertView as? TilesCountCell) ?: TilesCountCell(context)
        view.setCount(getItem(position))
        return view
    }
}
