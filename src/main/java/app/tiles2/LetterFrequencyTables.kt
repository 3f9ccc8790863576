package app.tiles2

// Tile tables and their letter-keyed indexes, each built once on first use.
abstract class LetterFrequencyTables {
    companion object {
        /**
         * The default lazy is synchronized. Each builder runs at most once, even when several
         * threads read first. A builder that throws leaves the value unset, so the next read tries
         * again.
         */
        private val tileSetELazy: Lazy<Array<LetterCount>> = lazy { buildTileSetE() }
        private val tileMapDLazy: Lazy<Map<String, LetterCount>> = lazy { buildTileMapD() }
        private val tileSetALazy: Lazy<Array<LetterCount>> = lazy { buildTileSetA() }
        private val tileLookupLazy: Lazy<Map<String, LetterCount>> = lazy { buildTileLookup() }
        private val tileSetCLazy: Lazy<Array<LetterCount>> = lazy { buildTileSetC() }
        private val tileMapBLazy: Lazy<Map<String, LetterCount>> = lazy { buildTileMapB() }
        private val letterIndexLazy: Lazy<Map<String, LetterCount>> = lazy { buildLetterIndex() }
        private val norwegianTilesLazy: Lazy<Array<LetterCount>> = lazy { buildNorwegianTiles() }
        private val norwegianTilesReducedLazy: Lazy<Array<LetterCount>> = lazy { buildNorwegianTilesReduced() }
        private val tileSetDLazy: Lazy<Array<LetterCount>> = lazy { buildTileSetD() }
        private val tileMapCLazy: Lazy<Map<String, LetterCount>> = lazy { buildTileMapC() }
        private val tileSetBLazy: Lazy<Array<LetterCount>> = lazy { buildTileSetB() }
        private val tileMapALazy: Lazy<Map<String, LetterCount>> = lazy { buildTileMapA() }
        private val letterLookupLazy: Lazy<Map<String, LetterCount>> = lazy { buildLetterLookup() }
        private val cyrillicTableLazy: Lazy<Array<LetterCount>> = lazy { buildCyrillicTable() }
        private val tileIndexLazy: Lazy<Map<String, LetterCount>> = lazy { buildTileIndex() }

        /**
         * The blank tile comes first, with 0 as its third number. The second numbers sum to 104: 2
         * blanks plus 102 lettered tiles across 33 entries.
         */
        private fun createTableOne(): Array<LetterCount> {
            return arrayOf(
                LetterCount(" ", 2, 0), LetterCount("I", 13, 1), LetterCount("A", 12, 1),
                LetterCount("S", 8, 1), LetterCount("O", 6, 1), LetterCount("T", 6, 1),
                LetterCount("E", 5, 1), LetterCount("N", 5, 1), LetterCount("R", 5, 1),
                LetterCount("K", 4, 1), LetterCount("U", 4, 1), LetterCount("D", 3, 2),
                LetterCount("L", 3, 2), LetterCount("M", 3, 2), LetterCount("B", 1, 2),
                LetterCount("P", 3, 3), LetterCount("Ė", 2, 4), LetterCount("G", 2, 4),
                LetterCount("J", 2, 4), LetterCount("V", 2, 4), LetterCount("Š", 1, 5),
                LetterCount("Y", 1, 5), LetterCount("Ų", 1, 6), LetterCount("Ž", 1, 6),
                LetterCount("Ą", 1, 8), LetterCount("Č", 1, 8), LetterCount("Į", 1, 8),
                LetterCount("Ū", 1, 8), LetterCount("C", 1, 10), LetterCount("Ę", 1, 10),
                LetterCount("F", 1, 10), LetterCount("H", 1, 10), LetterCount("Z", 1, 10)
            )
        }

        /**
         * This private view returns the same map instance on every call, built on first use.
         */
        private fun letterIndex(): Map<String, LetterCount> {
            return letterIndexLazy.value
        }

        private fun letterLookup(): Map<String, LetterCount> {
            return letterLookupLazy.value
        }

        /**
         * associateBy keeps the last entry when two share a letter. The resulting map iterates in
         * the source array's order.
         */
        private fun buildTilesLazyThreeMap(): Map<String, LetterCount> {
            return getTilesLazyThree().associateBy { it.letter }
        }

        /**
         * JvmStatic lets Java call LetterFrequencyTables.cyrillicTable() without going through
         * Companion. Every caller gets the same array instance, so writing into it changes the
         * table for all later reads.
         */
        @JvmStatic
        fun cyrillicTable(): Array<LetterCount> {
            return cyrillicTableLazy.value
        }

        @JvmStatic
        fun tileSetA(): Array<LetterCount> {
            return tileSetALazy.value
        }

        /**
         * As in table one, the second numbers sum to 104, here over 34 entries. Accented letters
         * are separate keys from their plain forms, so "A" and "Ā" never collide in a map.
         */
        private fun createTableTwo(): Array<LetterCount> {
            return arrayOf(
                LetterCount(" ", 2, 0), LetterCount("A", 11, 1), LetterCount("I", 9, 1),
                LetterCount("S", 8, 1), LetterCount("E", 6, 1), LetterCount("T", 6, 1),
                LetterCount("R", 5, 1), LetterCount("U", 5, 1), LetterCount("Ā", 4, 2),
                LetterCount("K", 4, 2), LetterCount("M", 4, 2), LetterCount("N", 4, 2),
                LetterCount("L", 3, 2), LetterCount("P", 3, 2), LetterCount("D", 3, 3),
                LetterCount("O", 3, 3), LetterCount("V", 3, 3), LetterCount("Z", 2, 3),
                LetterCount("Ē", 2, 4), LetterCount("Ī", 2, 4), LetterCount("J", 2, 4),
                LetterCount("B", 1, 5), LetterCount("C", 1, 5), LetterCount("G", 1, 5),
                LetterCount("Ņ", 1, 6), LetterCount("Š", 1, 6), LetterCount("Ū", 1, 6),
                LetterCount("Ļ", 1, 8), LetterCount("Ž", 1, 8), LetterCount("Č", 1, 10),
                LetterCount("F", 1, 10), LetterCount("Ģ", 1, 10), LetterCount("H", 1, 10),
                LetterCount("Ķ", 1, 10)
            )
        }

        private fun tileIndex(): Map<String, LetterCount> {
            return tileIndexLazy.value
        }

        private fun tileLookup(): Map<String, LetterCount> {
            return tileLookupLazy.value
        }

        private fun buildCachedTilesMap(): Map<String, LetterCount> {
            return getCachedTiles().associateBy { it.letter }
        }

        @JvmStatic
        fun tileSetB(): Array<LetterCount> {
            return tileSetBLazy.value
        }

        @JvmStatic
        fun tileSetC(): Array<LetterCount> {
            return tileSetCLazy.value
        }

        /**
         * The second numbers sum to 102 over 22 entries. "A" alone accounts for 20 of them.
         */
        private fun createTableThree(): Array<LetterCount> {
            return arrayOf(
                LetterCount(" ", 2, 0),
                LetterCount("A", 20, 1), LetterCount("O", 14, 1), LetterCount("N", 13, 1),
                LetterCount("I", 11, 1), LetterCount("T", 6, 1), LetterCount("K", 5, 1),
                LetterCount("E", 4, 1), LetterCount("S", 4, 1), LetterCount("Y", 4, 1),
                LetterCount("F", 2, 2), LetterCount("M", 2, 2), LetterCount("V", 2, 2),
                LetterCount("D", 2, 3), LetterCount("L", 2, 3), LetterCount("B", 2, 4),
                LetterCount("P", 2, 4), LetterCount("H", 1, 6), LetterCount("J", 1, 6),
                LetterCount("R", 1, 6), LetterCount("Z", 1, 6), LetterCount("G", 1, 10)
            )
        }

        private fun tileMapA(): Map<String, LetterCount> {
            return tileMapALazy.value
        }

        private fun tileMapB(): Map<String, LetterCount> {
            return tileMapBLazy.value
        }

        private fun buildLetterTilesMap(): Map<String, LetterCount> {
            return getLetterTiles().associateBy { it.letter }
        }

        @JvmStatic
        fun tileSetD(): Array<LetterCount> {
            return tileSetDLazy.value
        }

        @JvmStatic
        fun tileSetE(): Array<LetterCount> {
            return tileSetELazy.value
        }

        /**
         * "IJ" is one tile with a two-character key, which a Char could not hold. That is why keys
         * here are Strings. The second numbers sum to 102: 2 blanks plus 100 lettered tiles.
         */
        private fun createTableFour(): Array<LetterCount> {
            return arrayOf(
                LetterCount(" ", 2, 0),
                LetterCount("E", 18, 1), LetterCount("N", 10, 1),
                LetterCount("A", 6, 1), LetterCount("O", 6, 1), LetterCount("I", 4, 1),
                LetterCount("T", 5, 2), LetterCount("R", 5, 2), LetterCount("S", 4, 2), LetterCount("D", 5, 2),
                LetterCount("M", 3, 3), LetterCount("L", 3, 3), LetterCount("K", 3, 3),
                LetterCount("G", 3, 3), LetterCount("P", 2, 3), LetterCount("B", 2, 3),
                LetterCount("U", 3, 4), LetterCount("Z", 2, 4), LetterCount("V", 2, 4),
                LetterCount("J", 2, 4), LetterCount("H", 2, 4), LetterCount("F", 1, 4),
                LetterCount("IJ", 2, 4),
                LetterCount("C", 2, 5), LetterCount("W", 2, 5),
                LetterCount("X", 1, 8), LetterCount("Y", 1, 8), LetterCount("Q", 1, 10)
            )
        }

        private fun tileMapC(): Map<String, LetterCount> {
            return tileMapCLazy.value
        }

        private fun tileMapD(): Map<String, LetterCount> {
            return tileMapDLazy.value
        }

        private fun buildLetterSetMap(): Map<String, LetterCount> {
            return getLetterSet().associateBy { it.letter }
        }

        private fun buildTileSetMap(): Map<String, LetterCount> {
            return getTileSet().associateBy { it.letter }
        }

        @JvmStatic
        fun norwegianTiles(): Array<LetterCount> {
            return norwegianTilesLazy.value
        }

        @JvmStatic
        fun norwegianTilesReduced(): Array<LetterCount> {
            return norwegianTilesReducedLazy.value
        }

        /**
         * The second numbers sum to 102 over 23 entries, with the blank again first at 0.
         */
        private fun createTableFive(): Array<LetterCount> {
            return arrayOf(
                LetterCount(" ", 2, 0),
                LetterCount("E", 16, 1), LetterCount("A", 9, 1), LetterCount("I", 8, 1),
                LetterCount("N", 8, 1), LetterCount("D", 6, 1), LetterCount("O", 6, 1),
                LetterCount("R", 6, 1), LetterCount("S", 6, 1), LetterCount("T", 6, 1),
                LetterCount("G", 4, 2), LetterCount("H", 3, 2), LetterCount("L", 3, 2),
                LetterCount("K", 3, 3), LetterCount("W", 3, 3), LetterCount("M", 2, 4),
                LetterCount("U", 2, 4), LetterCount("Y", 2, 4), LetterCount("P", 2, 5),
                LetterCount("V", 2, 5), LetterCount("B", 1, 8), LetterCount("F", 1, 8),
                LetterCount("J", 1, 10)
            )
        }

        /**
         * The second numbers sum to 102. "S" sits among the third-column-1 entries even though its
         * second number, 3, is below the 4 of "G" that follows.
         */
        private fun createTableSix(): Array<LetterCount> {
            return arrayOf(
                LetterCount(" ", 2, 0),
                LetterCount("E", 18, 1), LetterCount("N", 10, 1),
                LetterCount("T", 6, 1), LetterCount("R", 6, 1), LetterCount("O", 6, 1),
                LetterCount("A", 6, 1), LetterCount("I", 6, 1), LetterCount("D", 5, 1),
                LetterCount("S", 3, 1),
                LetterCount("G", 4, 2), LetterCount("L", 3, 2), LetterCount("H", 3, 2),
                LetterCount("B", 2, 3), LetterCount("C", 2, 3), LetterCount("M", 2, 3),
                LetterCount("P", 2, 3), LetterCount("J", 2, 4), LetterCount("K", 2, 4),
                LetterCount("U", 2, 4), LetterCount("V", 2, 4), LetterCount("W", 2, 4),
                LetterCount("F", 1, 5), LetterCount("Z", 2, 6),
                LetterCount("X", 1, 8), LetterCount("Y", 1, 8), LetterCount("Q", 1, 10)
            )
        }
    }
}
