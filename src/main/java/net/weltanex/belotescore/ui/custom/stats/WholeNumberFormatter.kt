/*
 * Formats chart values as whole numbers by truncating toward zero, so 12.9 is shown as 12.
 */
package net.weltanex.belotescore.ui.custom.stats

import com.github.mikephil.charting.formatter.ValueFormatter

class WholeNumberFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return value.toInt().toString()
    }
}
