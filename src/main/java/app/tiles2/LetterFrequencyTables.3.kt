package app.tiles2

/**
 * Every table here is built on first use and then cached for the life of the process. Kotlin's
 * default lazy is synchronized, so concurrent first reads still build each table only once.
 */
object LetterFrequencyTables {

    /**
     * These declarations only wrap function references, so their order does not matter and no
     * table is built until its value is read.
     */
    private val lazyTileMapTwo: Lazy<Map<String,LetterCount>> = lazy(
        LetterFrequencyTables::toEnglishReducedTileMap)
    private val lazyTileSetB: Lazy<Array<LetterCount>> = lazy(LetterFrequencyTables::createTable44)
    private val lazyTileMapFour: Lazy<Map<String,LetterCount>> = lazy(LetterFrequencyTables::buildMapB)
    private val lazyTileSetD: Lazy<Array<LetterCount>> = lazy(LetterFrequencyTables::createTileSetTwentySix)
    private val lazyTileMapSix: Lazy<Map<String,LetterCount>> = lazy(LetterFrequencyTables::buildMapD)

    private val lazyTileSetA: Lazy<Array<LetterCount>> = lazy(LetterFrequencyTables::createTable25)
    private val lazyTileMapThree: Lazy<Map<String,LetterCount>> = lazy(LetterFrequencyTables::buildMapA)
    private val lazyTileSetC: Lazy<Array<LetterCount>> = lazy(LetterFrequencyTables::createTable26)
    private val lazyTileMapFive: Lazy<Map<String,LetterCount>> = lazy(LetterFrequencyTables::buildMapC)
    private val lazyTileMapOne: Lazy<Map<String,LetterCount>> = lazy(LetterFrequencyTables::toEnglishTileMap)

    /**
     * After the blank, rows run from the highest second number down while the third number never
     * falls. The second numbers sum to 100 (2 + 9 + 8 + 7 + ... + 1).
     */
    private fun buildTileSetA(): Array<LetterCount?> {
        // The size must equal the last index plus one. A smaller size throws
        // ArrayIndexOutOfBoundsException, and a larger one leaves trailing nulls.
        val array = arrayOfNulls<LetterCount>(33)
        // The blank tile is a single space at index 0 with a third value of 0.
        array[0] = LetterCount(" ", 2, 0)
        array[1] = LetterCount("A", 9, 1)
        array[2] = LetterCount("I", 8, 1)
        array[3] = LetterCount("E", 7, 1)
        array[4] = LetterCount("O", 6, 1)
        array[5] = LetterCount("N", 5, 1)
        array[6] = LetterCount("Z", 5, 1)
        array[7] = LetterCount("R", 4, 1)
        array[8] = LetterCount("S", 4, 1)
        array[9] = LetterCount("W", 4, 1)
        array[10] = LetterCount("Y", 4, 2)
        array[11] = LetterCount("C", 3, 2)
        array[12] = LetterCount("D", 3, 2)
        array[13] = LetterCount("K", 3, 2)
        array[14] = LetterCount("L", 3, 2)
        array[15] = LetterCount("M", 3, 2)
        array[16] = LetterCount("P", 3, 2)
        array[17] = LetterCount("T", 3, 2)
        array[18] = LetterCount("B", 2, 3)
        array[19] = LetterCount("G", 2, 3)
        array[20] = LetterCount("H", 2, 3)
        array[21] = LetterCount("J", 2, 3)
        array[22] = LetterCount("Ł", 2, 3)
        array[23] = LetterCount("U", 2, 3)
        array[24] = LetterCount("Ą", 1, 5)
        array[25] = LetterCount("Ę", 1, 5)
        array[26] = LetterCount("F", 1, 5)
        array[27] = LetterCount("Ó", 1, 5)
        array[28] = LetterCount("Ś", 1, 5)
        array[29] = LetterCount("Ż", 1, 5)
        array[30] = LetterCount("Ć", 1, 6)
        array[31] = LetterCount("Ń", 1, 7)
        array[32] = LetterCount("Ź", 1, 9)
        return array
    }

    private fun getTileMapOne(): Map<String,LetterCount> {
        val table = lazyTileMapOne.value
        return table
    }

    private fun getTileMapTwo(): Map<String,LetterCount> {
        val table = lazyTileMapTwo.value
        return table
    }

    // Index by letter, keeping the table's order
    private fun buildTileMapA(): Map<String,LetterCount> {
        val tileSet = getLettersTheta()
        return tileSet.associateBy { lc -> lc.letter }
    }

    private fun buildTileMapB(): Map<String,LetterCount> {
        val tileSet = getLettersGamma()
        // If two rows share a letter, associateBy keeps only the later row, so the map can hold
        // fewer entries than its table.
        return tileSet.associateBy { lc -> lc.letter }
    }

    /**
     * Returns the same cached array on every call, so a write into it by one caller is seen by
     * every later caller.
     */
    fun getTileSetA(): Array<LetterCount> {
        val table = lazyTileSetA.value
        return table
    }

    fun getTileSetB(): Array<LetterCount> {
        val table = lazyTileSetB.value
        return table
    }

    /**
     * These forty rows have second numbers summing to 100: 41 in the first nine rows, 21 for the
     * threes, 28 for the fourteen twos and 10 for the last ten ones.
     */
    private fun buildTileSetB(): Array<LetterCount?> {
        val array = arrayOfNulls<LetterCount>(40)
        array[0] = LetterCount(" ", 2, 0)
        array[1] = LetterCount("O", 7, 1)
        array[2] = LetterCount("A", 6, 1)
        array[3] = LetterCount("E", 5, 1)
        array[4] = LetterCount("S", 5, 1)
        array[5] = LetterCount("I", 4, 1)
        array[6] = LetterCount("K", 4, 1)
        array[7] = LetterCount("L", 4, 1)
        array[8] = LetterCount("R", 4, 1)
        array[9] = LetterCount("N", 3, 1)
        array[10] = LetterCount("P", 3, 1)
        array[11] = LetterCount("T", 3, 1)
        array[12] = LetterCount("V", 3, 1)
        array[13] = LetterCount("Y", 3, 1)
        array[14] = LetterCount("M", 3, 2)
        array[15] = LetterCount("U", 3, 2)
        array[16] = LetterCount("Á", 2, 2)
        array[17] = LetterCount("B", 2, 2)
        array[18] = LetterCount("D", 2, 2)
        array[19] = LetterCount("Í", 2, 2)
        array[20] = LetterCount("J", 2, 2)
        array[21] = LetterCount("C", 2, 3)
        array[22] = LetterCount("H", 2, 3)
        array[23] = LetterCount("Š", 2, 3)
        array[24] = LetterCount("Z", 2, 3)
        array[25] = LetterCount("Č", 2, 4)
        // "CH" is one two-character tile. The maps key by the whole string, so looking up "C"
        // never returns it.
        array[26] = LetterCount("CH", 2, 4)
        array[27] = LetterCount("Ř", 2, 4)
        array[28] = LetterCount("Ž", 2, 4)
        array[29] = LetterCount("Ě", 2, 5)
        array[30] = LetterCount("É", 1, 5)
        array[31] = LetterCount("Ů", 1, 5)
        array[32] = LetterCount("Ý", 1, 5)
        array[33] = LetterCount("Ň", 1, 6)
        array[34] = LetterCount("Ť", 1, 6)
        array[35] = LetterCount("Ú", 1, 6)
        array[36] = LetterCount("Ď", 1, 8)
        array[37] = LetterCount("F", 1, 8)
        array[38] = LetterCount("G", 1, 8)
        array[39] = LetterCount("Ó", 1, 10)
        return array
    }

    /**
     * This set also has thirty-three rows summing to 100. Compared with buildTileSetA, "A" has one
     * fewer, "F" has two with a third value of 4, and "Ź" has a third value of 7 instead of 9.
     */
    private fun buildTileSetC(): Array<LetterCount?> {
        val array = arrayOfNulls<LetterCount>(33)
        array[0] = LetterCount(" ", 2, 0)
        array[1] = LetterCount("A", 8, 1)
        array[2] = LetterCount("I", 8, 1)
        array[3] = LetterCount("E", 7, 1)
        array[4] = LetterCount("O", 6, 1)
        array[5] = LetterCount("N", 5, 1)
        array[6] = LetterCount("Z", 5, 1)
        array[7] = LetterCount("R", 4, 1)
        array[8] = LetterCount("S", 4, 1)
        array[9] = LetterCount("W", 4, 1)
        array[10] = LetterCount("Y", 4, 2)
        array[11] = LetterCount("C", 3, 2)
        array[12] = LetterCount("D", 3, 2)
        array[13] = LetterCount("K", 3, 2)
        array[14] = LetterCount("L", 3, 2)
        array[15] = LetterCount("M", 3, 2)
        array[16] = LetterCount("P", 3, 2)
        array[17] = LetterCount("T", 3, 2)
        array[18] = LetterCount("B", 2, 3)
        array[19] = LetterCount("G", 2, 3)
        array[20] = LetterCount("H", 2, 3)
        array[21] = LetterCount("J", 2, 3)
        array[22] = LetterCount("Ł", 2, 3)
        array[23] = LetterCount("U", 2, 3)
        array[24] = LetterCount("F", 2, 4)
        array[25] = LetterCount("Ą", 1, 5)
        array[26] = LetterCount("Ę", 1, 5)
        array[27] = LetterCount("Ó", 1, 5)
        array[28] = LetterCount("Ś", 1, 5)
        array[29] = LetterCount("Ż", 1, 5)
        array[30] = LetterCount("Ć", 1, 6)
        array[31] = LetterCount("Ń", 1, 7)
        array[32] = LetterCount("Ź", 1, 7)
        return array
    }

    private fun getTileMapThree(): Map<String,LetterCount> {
        val table = lazyTileMapThree.value
        return table
    }

    private fun getTileMapFour(): Map<String,LetterCount> {
        val table = lazyTileMapFour.value
        return table
    }

    private fun buildTileMapC(): Map<String,LetterCount> {
        val tileSet = getLettersEta()
        return tileSet.associateBy { lc -> lc.letter }
    }

    private fun buildTileMapD(): Map<String,LetterCount> {
        val tileSet = getLettersAlpha()
        return tileSet.associateBy { lc -> lc.letter }
    }

    fun getTileSetC(): Array<LetterCount> {
        val table = lazyTileSetC.value
        return table
    }

    fun getTileSetD(): Array<LetterCount> {
        val table = lazyTileSetD.value
        return table
    }

    /**
     * The second numbers total 100: 23 in the first five rows, 16 for the fours, 30 for the
     * threes, 20 for the twos and 11 for the singles.
     */
    private fun buildTileSetD(): Array<LetterCount?> {
        val array = arrayOfNulls<LetterCount>(40)
        array[0] = LetterCount(" ", 2, 0)
        array[1] = LetterCount("O", 6, 1)
        array[2] = LetterCount("A", 5, 1)
        array[3] = LetterCount("E", 5, 1)
        array[4] = LetterCount("N", 5, 1)
        array[5] = LetterCount("I", 4, 1)
        array[6] = LetterCount("S", 4, 1)
        array[7] = LetterCount("T", 4, 1)
        array[8] = LetterCount("V", 4, 1)
        array[9] = LetterCount("D", 3, 1)
        array[10] = LetterCount("K", 3, 1)
        array[11] = LetterCount("L", 3, 1)
        array[12] = LetterCount("P", 3, 1)
        array[13] = LetterCount("R", 3, 1)
        array[14] = LetterCount("C", 3, 2)
        array[15] = LetterCount("H", 3, 2)
        array[16] = LetterCount("Í", 3, 2)
        array[17] = LetterCount("M", 3, 2)
        array[18] = LetterCount("U", 3, 2)
        array[19] = LetterCount("Á", 2, 2)
        array[20] = LetterCount("J", 2, 2)
        array[21] = LetterCount("Y", 2, 2)
        array[22] = LetterCount("Z", 2, 2)
        array[23] = LetterCount("B", 2, 3)
        array[24] = LetterCount("É", 2, 3)
        array[25] = LetterCount("Ě", 2, 3)
        array[26] = LetterCount("Ř", 2, 4)
        array[27] = LetterCount("Š", 2, 4)
        array[28] = LetterCount("Ý", 2, 4)
        array[29] = LetterCount("Č", 1, 4)
        array[30] = LetterCount("Ů", 1, 4)
        array[31] = LetterCount("Ž", 1, 4)
        array[32] = LetterCount("F", 1, 5)
        array[33] = LetterCount("G", 1, 5)
        array[34] = LetterCount("Ú", 1, 5)
        array[35] = LetterCount("Ň", 1, 6)
        array[36] = LetterCount("Ó", 1, 7)
        array[37] = LetterCount("Ť", 1, 7)
        array[38] = LetterCount("Ď", 1, 8)
        array[39] = LetterCount("X", 1, 10)
        return array
    }

    /**
     * Unlike the other sets, this one has 25 rows, three blanks and second numbers totalling 120.
     */
    private fun buildTileSetE(): Array<LetterCount?> {
        val array = arrayOfNulls<LetterCount>(25)
        array[0] = LetterCount(" ", 3, 0)
        array[1] = LetterCount("A", 14, 1)
        array[2] = LetterCount("E", 11, 1)
        array[3] = LetterCount("I", 10, 1)
        array[4] = LetterCount("O", 10, 1)
        array[5] = LetterCount("S", 8, 1)
        array[6] = LetterCount("U", 7, 1)
        array[7] = LetterCount("M", 6, 1)
        array[8] = LetterCount("R", 6, 1)
        array[9] = LetterCount("T", 5, 1)
        array[10] = LetterCount("D", 5, 2)
        array[11] = LetterCount("L", 5, 2)
        array[12] = LetterCount("C", 4, 2)
        array[13] = LetterCount("P", 4, 2)
        array[14] = LetterCount("N", 4, 3)
        array[15] = LetterCount("B", 3, 3)
        array[16] = LetterCount("Ç", 2, 3)
        array[17] = LetterCount("F", 2, 4)
        array[18] = LetterCount("G", 2, 4)
        array[19] = LetterCount("H", 2, 4)
        array[20] = LetterCount("V", 2, 4)
        array[21] = LetterCount("J", 2, 5)
        array[22] = LetterCount("Q", 1, 6)
        array[23] = LetterCount("X", 1, 8)
        array[24] = LetterCount("Z", 1, 8)
        return array
    }

    private fun getTileMapFive(): Map<String,LetterCount> {
        val table = lazyTileMapFive.value
        return table
    }

    private fun getTileMapSix(): Map<String,LetterCount> {
        val table = lazyTileMapSix.value
        return table
    }

    private fun buildTileMapE(): Map<String,LetterCount> {
        val tileSet = getLettersEpsilon()
        return tileSet.associateBy { lc -> lc.letter }
    }

    private fun buildTileMapF(): Map<String,LetterCount> {
        val tileSet = getLettersZeta()
        return tileSet.associateBy { lc -> lc.letter }
    }
}
