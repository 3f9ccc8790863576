package net.weltanex.belotescore.ui.custom.stats

import q8.e_2

class WholeNumberFormatter : e_2() {
    /**
     * Truncates toward zero instead of rounding, so 33.9 shows as "33".
     */
    override fun b(value: Float): String {
        return value.toInt().toString()
    }
}
