package app.tiles2

// Letter tile sets for several languages (letter, number of tiles, points),
// with lookup maps by letter and cached tile arrays.
object LetterFrequencyTables {
    private val lazyIndexGamma: Lazy<Map<String, LetterCount>> = lazy { buildIndexGamma() }
    private val lazyIndexTwo: Lazy<Map<String, LetterCount>> = lazy { buildIndexTwo() }
    /**
     * Built on first access under the default synchronized lazy and then reused, so every call
     * gets the same array; a caller that writes into it changes it for all later callers.
     */
    private val lazyTableThree: Lazy<Array<LetterCount>> = lazy { createTableThree() }

    /**
     * Each call builds a new array. Order is the blank first, then by rising points. Counts sum to
     * 100 tiles.
     */
    private fun indonesianTiles(): Array<LetterCount> = arrayOf(
        LetterCount(" ", 2, 0),
        LetterCount("A", 19, 1),
        LetterCount("N", 9, 1),
        LetterCount("E", 8, 1),
        LetterCount("I", 8, 1),
        LetterCount("T", 5, 1),
        LetterCount("U", 5, 1),
        LetterCount("R", 4, 1),
        LetterCount("S", 3, 1),
        LetterCount("O", 3, 1),
        LetterCount("K", 3, 2),
        LetterCount("M", 3, 2),
        LetterCount("D", 4, 3),
        LetterCount("G", 3, 3),
        LetterCount("L", 3, 4),
        LetterCount("H", 2, 4),
        LetterCount("P", 2, 4),
        LetterCount("B", 4, 5),
        LetterCount("Y", 2, 5),
        LetterCount("F", 1, 5),
        LetterCount("V", 1, 5),
        LetterCount("C", 3, 8),
        LetterCount("W", 1, 8),
        LetterCount("J", 1, 10),
        LetterCount("Z", 1, 10)
    )

    /**
     * Labels are written as escapes, and the apostrophe is a tile of its own. Counts sum to 104
     * tiles.
     */
    private fun ukrainianTiles(): Array<LetterCount> = arrayOf(
        LetterCount(" ", 2, 0),
        LetterCount("\u041E", 10, 1),
        LetterCount("\u0410", 8, 1),
        LetterCount("\u0418", 7, 1),
        LetterCount("\u041D", 7, 1),
        LetterCount("\u0412", 4, 1),
        LetterCount("\u0415", 5, 1),
        LetterCount("\u0406", 5, 1),
        LetterCount("\u0422", 5, 1),
        LetterCount("\u0420", 5, 1),
        LetterCount("\u041A", 4, 2),
        LetterCount("\u0421", 4, 2),
        LetterCount("\u0414", 3, 2),
        LetterCount("\u041B", 3, 2),
        LetterCount("\u041C", 4, 2),
        LetterCount("\u041F", 3, 2),
        LetterCount("\u0423", 3, 3),
        LetterCount("\u0417", 2, 4),
        LetterCount("\u042F", 2, 4),
        LetterCount("\u0411", 2, 4),
        LetterCount("\u0413", 2, 4),
        LetterCount("\u0427", 1, 5),
        LetterCount("\u0425", 1, 5),
        LetterCount("\u0419", 1, 5),
        LetterCount("\u042C", 1, 5),
        LetterCount("\u0416", 1, 6),
        LetterCount("\u0407", 1, 6),
        LetterCount("\u0426", 1, 6),
        LetterCount("\u0428", 1, 6),
        LetterCount("\u042E", 1, 7),
        LetterCount("\u0404", 1, 8),
        LetterCount("\u0424", 1, 8),
        LetterCount("\u0429", 1, 8),
        LetterCount("\u0490", 1, 10),
        LetterCount("'", 1, 10)
    )

    private fun turkishTiles(): Array<LetterCount> = arrayOf(
        LetterCount(" ", 2, 0),
        LetterCount("A", 12, 1),
        LetterCount("E", 8, 1),
        LetterCount("\u0130", 7, 1),
        LetterCount("K", 7, 1),
        LetterCount("L", 7, 1),
        LetterCount("R", 6, 1),
        LetterCount("N", 5, 1),
        LetterCount("T", 5, 1),
        LetterCount("I", 4, 2),
        LetterCount("M", 4, 2),
        LetterCount("O", 3, 2),
        LetterCount("S", 3, 2),
        LetterCount("U", 3, 2),
        LetterCount("B", 2, 3),
        LetterCount("D", 2, 3),
        LetterCount("\u00DC", 2, 3),
        LetterCount("Y", 2, 3),
        LetterCount("C", 2, 4),
        LetterCount("\u00C7", 2, 4),
        LetterCount("\u015E", 2, 4),
        LetterCount("Z", 2, 4),
        LetterCount("G", 1, 5),
        LetterCount("H", 1, 5),
        LetterCount("P", 1, 5),
        LetterCount("F", 1, 7),
        LetterCount("\u00D6", 1, 7),
        LetterCount("V", 1, 7),
        LetterCount("\u011E", 1, 8),
        LetterCount("J", 1, 10)
    )

    /**
     * Labels are strings so that two-letter units such as "SZ" or "GY" count as one tile. Counts
     * sum to 100: 2 blanks plus 98 letter tiles.
     */
    private fun hungarianTiles(): Array<LetterCount> = arrayOf(
        LetterCount(" ", 2, 0),
        LetterCount("A", 6, 1),
        LetterCount("E", 6, 1),
        LetterCount("K", 6, 1),
        LetterCount("T", 5, 1),
        LetterCount("\u00C1", 4, 1),
        LetterCount("L", 4, 1),
        LetterCount("N", 4, 1),
        LetterCount("R", 4, 1),
        LetterCount("I", 3, 1),
        LetterCount("M", 3, 1),
        LetterCount("O", 3, 1),
        LetterCount("S", 3, 1),
        LetterCount("B", 3, 2),
        LetterCount("D", 3, 2),
        LetterCount("G", 3, 2),
        LetterCount("\u00D3", 3, 2),
        LetterCount("\u00C9", 3, 3),
        LetterCount("H", 2, 3),
        LetterCount("SZ", 2, 3),
        LetterCount("V", 2, 3),
        LetterCount("F", 2, 4),
        LetterCount("GY", 2, 4),
        LetterCount("J", 2, 4),
        LetterCount("\u00D6", 2, 4),
        LetterCount("P", 2, 4),
        LetterCount("U", 2, 4),
        LetterCount("\u00DC", 2, 4),
        LetterCount("Z", 2, 4),
        LetterCount("C", 1, 5),
        LetterCount("\u00CD", 1, 5),
        LetterCount("NY", 1, 5),
        LetterCount("CS", 1, 7),
        LetterCount("\u0150", 1, 7),
        LetterCount("\u00DA", 1, 7),
        LetterCount("\u0170", 1, 7),
        LetterCount("LY", 1, 8),
        LetterCount("ZS", 1, 8),
        LetterCount("TY", 1, 10)
    )

    /**
     * Repeated calls share one map built on first use.
     */
    private fun getTileLookup(): Map<String, LetterCount> {
        return lazyIndexGamma.value
    }

    private fun indexFirstTileSet(): Map<String, LetterCount> {
        val tiles = getIndonesianTiles()
        // With duplicate labels, associateBy keeps the last entry and silently drops the others.
        return tiles.associateBy { it.label }
    }

    private fun getTileLookupAlt(): Map<String, LetterCount> {
        return lazyIndexTwo.value
    }

    private fun indexSecondTileSet(): Map<String, LetterCount> {
        val tiles = getUkrainianTiles()
        return tiles.associateBy { it.label }
    }

    /**
     * Returns that shared instance, never a copy.
     */
    fun getCachedTiles(): Array<LetterCount> {
        return lazyTableThree.value
    }

}
