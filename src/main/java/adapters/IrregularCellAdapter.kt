/*
 * Shows each int from the array in an IrregularDrawCell by passing the value to setCount.
 */
package adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import net.weltanex.belotescore.ui.custom.tilescountspinner.IrregularDrawCell

class IrregularCellAdapter(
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
        // A recycled view of any other type is dropped and a new cell is built, so only
        // IrregularDrawCell instances get reused.
        val view = (convertView as? IrregularDrawCell) ?: IrregularDrawCell(context)
        view.setCount(getItem(position))
        return view
    }
}
