/*
 * Base adapter over an IntArray: the count and items come from the array, each item's id is its
 * position, and subclasses supply getView.
 */
package adapters

import android.content.Context
import android.widget.BaseAdapter

abstract class IntValuesAdapter(
    val context: Context,
    private val values: IntArray
) : BaseAdapter() {

    override fun getCount(): Int = values.size

    override fun getItem(position: Int): Int = values[position]

    override fun getItemId(position: Int): Long = position.toLong()
}
