package app.text

abstract class Statistics {

    companion object {
        /**
         * An empty list gives NaN. For example, [3,1,2] gives 2 and [4,1,3,2] gives (3+2)/2 = 2.5.
         */
        fun median(l: List<Double>): Double {
            return if (l.isNotEmpty()) {
                val sortedValues = l.sorted()
                // Averages the two middle values; for an odd size both indices point to the same value
                (sortedValues[sortedValues.size / 2] + sortedValues[(sortedValues.size - 1) / 2]) / 2
            } else Double.NaN
        }
    }
}
