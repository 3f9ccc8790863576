/*
 * A spinner that offers the counts 1 to 10 through an adapter built once in init, and exposes the
 * chosen count as value.
 */
package net.weltanex.belotescore.ui.custom.tilescountspinner

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import javax.inject.Inject
import adapters.IrregularCellAdapter

class IrregularDrawSpinner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : IrregularDrawSpinnerBase(context,attrs,defStyleAttr){
    private val values: IntArray
    val dataAdapter: IrregularCellAdapter
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    init {
        val length = 10
        values = IntArray(length)
        for (i in 0 until length) {
            values[i] = i + 1
        }
        dataAdapter = IrregularCellAdapter(context,values)

        adapter = dataAdapter
    }

    /**
     * The getter reads the array at the selected position, so a selection must exist. The setter
     * ignores any count not in 1..10, such as 0 or 11.
     */
    var value: Int
        get() = values[selectedItemPosition]
        set( value) {
            val position = values.indexOf(value)
            if(position>=0) setSelection(position)
        }
}
