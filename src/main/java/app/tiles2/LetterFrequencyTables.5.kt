package app.tiles2

/**
 * Each tile table holds one LetterCount per letter: how many tiles of it the bag holds and what
 * each scores. Slot 0 is always the blank " ", with 2 tiles worth 0 points. The rest are ordered
 * by points ascending, then by count descending within equal points.
 */
object LetterFrequencyTables {
    // Tile tables and letter lookup maps, each built on first use.
    private val lazyTileMapTwo: Lazy<Map<String, LetterCount>> = lazy { buildTileMapTwo() }
    private val lazyTileMapOne: Lazy<Map<String, LetterCount>> = lazy { buildTileMapOne() }
    /**
     * Kotlin's lazy defaults to synchronized mode, so each table is built at most once even when
     * several threads reach it first together. If the builder throws, the value stays unset and
     * the next access runs the builder again.
     */
    private val lazyTablesA: Lazy<Array<LetterCount?>> = lazy { croatianLetters() }
    private val lazyTileMapThree: Lazy<Map<String, LetterCount>> = lazy { buildTileMapThree() }
    private val lazyTablesB: Lazy<Array<LetterCount?>> = lazy { hungarianTiles() }
    private val lazyTablesD: Lazy<Array<LetterCount?>> = lazy { turkishTiles() }
    private val lazyTablesC: Lazy<Array<LetterCount?>> = lazy { swedishLetters() }
    private val lazyTileMapFour: Lazy<Map<String, LetterCount>> = lazy { buildTileMapFour() }

    /**
     * Builds 28 letter kinds. The counts sum to 102 tiles, for example 2 blanks + 10 A + 9 E + 9 I
     * + ... + 1 Ž. Points run from 0 for the blank up to 10 for Š, Z and Ž.
     */
    private fun createTable28(): Array<LetterCount?> {
        // The array size must equal the number of slots assigned below. A smaller size throws
        // ArrayIndexOutOfBoundsException, and a larger one leaves trailing nulls that make the map
        // builders throw.
        val tiles = arrayOfNulls<LetterCount>(28)
        val tile0 = LetterCount(letter = " ", count = 2, points = 0)
        val tile1 = LetterCount(letter = "A", count = 10, points = 1)
        val tile2 = LetterCount(letter = "E", count = 9, points = 1)
        val tile3 = LetterCount(letter = "I", count = 9, points = 1)
        val tile4 = LetterCount(letter = "S", count = 8, points = 1)
        val tile5 = LetterCount(letter = "T", count = 7, points = 1)
        val tile6 = LetterCount(letter = "K", count = 5, points = 1)
        val tile7 = LetterCount(letter = "L", count = 5, points = 1)
        val tile8 = LetterCount(letter = "O", count = 5, points = 1)
        val tile9 = LetterCount(letter = "U", count = 5, points = 1)
        val tile10 = LetterCount(letter = "D", count = 4, points = 2)
        val tile11 = LetterCount(letter = "M", count = 4, points = 2)
        val tile12 = LetterCount(letter = "N", count = 4, points = 2)
        val tile13 = LetterCount(letter = "R", count = 2, points = 2)
        val tile14 = LetterCount(letter = "G", count = 2, points = 3)
        val tile15 = LetterCount(letter = "V", count = 2, points = 3)
        val tile16 = LetterCount(letter = "H", count = 2, points = 4)
        val tile17 = LetterCount(letter = "J", count = 2, points = 4)
        val tile18 = LetterCount(letter = "P", count = 2, points = 4)
        val tile19 = LetterCount(letter = "Õ", count = 2, points = 4)
        val tile20 = LetterCount(letter = "B", count = 1, points = 4)
        val tile21 = LetterCount(letter = "Ä", count = 2, points = 5)
        val tile22 = LetterCount(letter = "Ü", count = 2, points = 5)
        val tile23 = LetterCount(letter = "Ö", count = 2, points = 6)
        val tile24 = LetterCount(letter = "F", count = 1, points = 8)
        val tile25 = LetterCount(letter = "Š", count = 1, points = 10)
        val tile26 = LetterCount(letter = "Z", count = 1, points = 10)
        val tile27 = LetterCount(letter = "Ž", count = 1, points = 10)
        // Slot index matches the tile's position in the scoring order described above, so index 0
        // is always the blank.
        tiles[0] = tile0
        tiles[1] = tile1
        tiles[2] = tile2
        tiles[3] = tile3
        tiles[4] = tile4
        tiles[5] = tile5
        tiles[6] = tile6
        tiles[7] = tile7
        tiles[8] = tile8
        tiles[9] = tile9
        tiles[10] = tile10
        tiles[11] = tile11
        tiles[12] = tile12
        tiles[13] = tile13
        tiles[14] = tile14
        tiles[15] = tile15
        tiles[16] = tile16
        tiles[17] = tile17
        tiles[18] = tile18
        tiles[19] = tile19
        tiles[20] = tile20
        tiles[21] = tile21
        tiles[22] = tile22
        tiles[23] = tile23
        tiles[24] = tile24
        tiles[25] = tile25
        tiles[26] = tile26
        tiles[27] = tile27
        return tiles
    }

    /**
     * Builds 42 letter kinds totalling 100 tiles. After the four 3-tile letters (D, K, L, P),
     * every letter from index 18 on has exactly 1 tile: 24 single tiles.
     */
    private fun createTable42(): Array<LetterCount?> {
        // The size must match the 42 assignments below, or the map builders meet a null slot or
        // the assignments run out of bounds.
        val tiles = arrayOfNulls<LetterCount>(42)
        val tile0 = LetterCount(letter = " ", count = 2, points = 0)
        val tile1 = LetterCount(letter = "A", count = 9, points = 1)
        val tile2 = LetterCount(letter = "O", count = 9, points = 1)
        val tile3 = LetterCount(letter = "E", count = 8, points = 1)
        val tile4 = LetterCount(letter = "I", count = 5, points = 1)
        val tile5 = LetterCount(letter = "N", count = 5, points = 1)
        val tile6 = LetterCount(letter = "R", count = 4, points = 1)
        val tile7 = LetterCount(letter = "S", count = 4, points = 1)
        val tile8 = LetterCount(letter = "T", count = 4, points = 1)
        val tile9 = LetterCount(letter = "V", count = 4, points = 1)
        val tile10 = LetterCount(letter = "M", count = 4, points = 2)
        val tile11 = LetterCount(letter = "D", count = 3, points = 2)
        val tile12 = LetterCount(letter = "K", count = 3, points = 2)
        val tile13 = LetterCount(letter = "L", count = 3, points = 2)
        val tile14 = LetterCount(letter = "P", count = 3, points = 2)
        val tile15 = LetterCount(letter = "J", count = 2, points = 3)
        val tile16 = LetterCount(letter = "U", count = 2, points = 3)
        val tile17 = LetterCount(letter = "B", count = 2, points = 4)
        val tile18 = LetterCount(letter = "Á", count = 1, points = 4)
        val tile19 = LetterCount(letter = "C", count = 1, points = 4)
        val tile20 = LetterCount(letter = "H", count = 1, points = 4)
        val tile21 = LetterCount(letter = "Y", count = 1, points = 4)
        val tile22 = LetterCount(letter = "Z", count = 1, points = 4)
        val tile23 = LetterCount(letter = "Č", count = 1, points = 5)
        val tile24 = LetterCount(letter = "Í", count = 1, points = 5)
        val tile25 = LetterCount(letter = "Š", count = 1, points = 5)
        val tile26 = LetterCount(letter = "Ý", count = 1, points = 5)
        val tile27 = LetterCount(letter = "Ž", count = 1, points = 5)
        val tile28 = LetterCount(letter = "É", count = 1, points = 7)
        val tile29 = LetterCount(letter = "Ľ", count = 1, points = 7)
        val tile30 = LetterCount(letter = "Ť", count = 1, points = 7)
        val tile31 = LetterCount(letter = "Ú", count = 1, points = 7)
        val tile32 = LetterCount(letter = "Ď", count = 1, points = 8)
        val tile33 = LetterCount(letter = "F", count = 1, points = 8)
        val tile34 = LetterCount(letter = "G", count = 1, points = 8)
        val tile35 = LetterCount(letter = "Ň", count = 1, points = 8)
        val tile36 = LetterCount(letter = "Ô", count = 1, points = 8)
        val tile37 = LetterCount(letter = "Ä", count = 1, points = 10)
        val tile38 = LetterCount(letter = "Ĺ", count = 1, points = 10)
        val tile39 = LetterCount(letter = "Ó", count = 1, points = 10)
        val tile40 = LetterCount(letter = "Ŕ", count = 1, points = 10)
        val tile41 = LetterCount(letter = "X", count = 1, points = 10)
        tiles[0] = tile0
        tiles[1] = tile1
        tiles[2] = tile2
        tiles[3] = tile3
        tiles[4] = tile4
        tiles[5] = tile5
        tiles[6] = tile6
        tiles[7] = tile7
        tiles[8] = tile8
        tiles[9] = tile9
        tiles[10] = tile10
        tiles[11] = tile11
        tiles[12] = tile12
        tiles[13] = tile13
        tiles[14] = tile14
        tiles[15] = tile15
        tiles[16] = tile16
        tiles[17] = tile17
        tiles[18] = tile18
        tiles[19] = tile19
        tiles[20] = tile20
        tiles[21] = tile21
        tiles[22] = tile22
        tiles[23] = tile23
        tiles[24] = tile24
        tiles[25] = tile25
        tiles[26] = tile26
        tiles[27] = tile27
        tiles[28] = tile28
        tiles[29] = tile29
        tiles[30] = tile30
        tiles[31] = tile31
        tiles[32] = tile32
        tiles[33] = tile33
        tiles[34] = tile34
        tiles[35] = tile35
        tiles[36] = tile36
        tiles[37] = tile37
        tiles[38] = tile38
        tiles[39] = tile39
        tiles[40] = tile40
        tiles[41] = tile41
        return tiles
    }

    /**
     * The first call builds lazyTileMapOne, and every later call returns that same map.
     */
    private fun getTableMapB(): Map<String, LetterCount> {
        return lazyTileMapOne.value
    }

    private fun getTableMapA(): Map<String, LetterCount> {
        return lazyTileMapTwo.value
    }

    // Maps each tile's letter to its tile, keeping the table order.
    private fun buildMapA(): Map<String, LetterCount> {
        val tiles = getTileSetA()
        // Throws NullPointerException if any slot of the tile set is null. If two tiles share a
        // letter, the later tile replaces the earlier one, so the map can hold fewer entries than
        // the array has slots.
        return tiles.associateBy({ it!!.letter }, { it!! })
    }

    private fun buildMapB(): Map<String, LetterCount> {
        val tiles = getTileSetB()
        // Same rules as buildMapA: a null slot throws, and a repeated letter keeps only its last
        // tile.
        return tiles.associateBy({ it!!.letter }, { it!! })
    }

    /**
     * Returns the single cached array, not a copy. A write into it is seen by every later caller
     * and by anything built from it afterwards.
     */
    fun getTablesA(): Array<LetterCount?> {
        return lazyTablesA.value
    }

    /**
     * Returns the shared cached array. The first call builds it, and later calls get the same
     * instance.
     */
    fun getTablesC(): Array<LetterCount?> {
        return lazyTablesC.value
    }

    /**
     * Builds 25 letter kinds totalling 100 tiles: 2 blanks, 20 A/I, 18 N/T, 8 E, 7 S, 20 for
     * K/L/O/Ä, 4 U, 3 M, 12 across the six 4-point letters and 6 single tiles.
     */
    private fun createTable25(): Array<LetterCount?> {
        // The size must match the 25 assignments below.
        val tiles = arrayOfNulls<LetterCount>(25)
        val tile0 = LetterCount(letter = " ", count = 2, points = 0)
        val tile1 = LetterCount(letter = "A", count = 10, points = 1)
        val tile2 = LetterCount(letter = "I", count = 10, points = 1)
        val tile3 = LetterCount(letter = "N", count = 9, points = 1)
        val tile4 = LetterCount(letter = "T", count = 9, points = 1)
        val tile5 = LetterCount(letter = "E", count = 8, points = 1)
        val tile6 = LetterCount(letter = "S", count = 7, points = 1)
        val tile7 = LetterCount(letter = "K", count = 5, points = 2)
        val tile8 = LetterCount(letter = "L", count = 5, points = 2)
        val tile9 = LetterCount(letter = "O", count = 5, points = 2)
        val tile10 = LetterCount(letter = "Ä", count = 5, points = 2)
        val tile11 = LetterCount(letter = "U", count = 4, points = 3)
        val tile12 = LetterCount(letter = "M", count = 3, points = 3)
        val tile13 = LetterCount(letter = "H", count = 2, points = 4)
        val tile14 = LetterCount(letter = "J", count = 2, points = 4)
        val tile15 = LetterCount(letter = "P", count = 2, points = 4)
        val tile16 = LetterCount(letter = "R", count = 2, points = 4)
        val tile17 = LetterCount(letter = "V", count = 2, points = 4)
        val tile18 = LetterCount(letter = "Y", count = 2, points = 4)
        val tile19 = LetterCount(letter = "D", count = 1, points = 7)
        val tile20 = LetterCount(letter = "Ö", count = 1, points = 7)
        val tile21 = LetterCount(letter = "B", count = 1, points = 8)
        val tile22 = LetterCount(letter = "F", count = 1, points = 8)
        val tile23 = LetterCount(letter = "G", count = 1, points = 8)
        val tile24 = LetterCount(letter = "C", count = 1, points = 10)
        tiles[0] = tile0
        tiles[1] = tile1
        tiles[2] = tile2
        tiles[3] = tile3
        tiles[4] = tile4
        tiles[5] = tile5
        tiles[6] = tile6
        tiles[7] = tile7
        tiles[8] = tile8
        tiles[9] = tile9
        tiles[10] = tile10
        tiles[11] = tile11
        tiles[12] = tile12
        tiles[13] = tile13
        tiles[14] = tile14
        tiles[15] = tile15
        tiles[16] = tile16
        tiles[17] = tile17
        tiles[18] = tile18
        tiles[19] = tile19
        tiles[20] = tile20
        tiles[21] = tile21
        tiles[22] = tile22
        tiles[23] = tile23
        tiles[24] = tile24
        return tiles
    }

    /**
     * Builds 44 letter kinds totalling 112 tiles. Count alone does not set the order: T has 4
     * tiles yet comes before R with 5, because T scores 1 point and R scores 2.
     */
    private fun createTable44(): Array<LetterCount?> {
        // The size must match the 44 assignments below.
        val tiles = arrayOfNulls<LetterCount>(44)
        val tile0 = LetterCount(letter = " ", count = 2, points = 0)
        val tile1 = LetterCount(letter = "O", count = 10, points = 1)
        val tile2 = LetterCount(letter = "A", count = 9, points = 1)
        val tile3 = LetterCount(letter = "E", count = 8, points = 1)
        val tile4 = LetterCount(letter = "I", count = 6, points = 1)
        val tile5 = LetterCount(letter = "N", count = 5, points = 1)
        val tile6 = LetterCount(letter = "S", count = 5, points = 1)
        val tile7 = LetterCount(letter = "V", count = 5, points = 1)
        val tile8 = LetterCount(letter = "T", count = 4, points = 1)
        val tile9 = LetterCount(letter = "R", count = 5, points = 2)
        val tile10 = LetterCount(letter = "K", count = 4, points = 2)
        val tile11 = LetterCount(letter = "L", count = 4, points = 2)
        val tile12 = LetterCount(letter = "D", count = 3, points = 2)
        val tile13 = LetterCount(letter = "M", count = 3, points = 2)
        val tile14 = LetterCount(letter = "P", count = 3, points = 2)
        val tile15 = LetterCount(letter = "U", count = 3, points = 2)
        val tile16 = LetterCount(letter = "Á", count = 2, points = 2)
        val tile17 = LetterCount(letter = "B", count = 2, points = 2)
        val tile18 = LetterCount(letter = "J", count = 2, points = 2)
        val tile19 = LetterCount(letter = "Y", count = 2, points = 2)
        val tile20 = LetterCount(letter = "Z", count = 2, points = 2)
        val tile21 = LetterCount(letter = "C", count = 1, points = 3)
        val tile22 = LetterCount(letter = "Č", count = 1, points = 3)
        val tile23 = LetterCount(letter = "É", count = 1, points = 3)
        val tile24 = LetterCount(letter = "H", count = 1, points = 3)
        val tile25 = LetterCount(letter = "Í", count = 1, points = 3)
        val tile26 = LetterCount(letter = "Š", count = 1, points = 3)
        val tile27 = LetterCount(letter = "Ú", count = 1, points = 3)
        val tile28 = LetterCount(letter = "Ý", count = 1, points = 3)
        val tile29 = LetterCount(letter = "Ž", count = 1, points = 3)
        val tile30 = LetterCount(letter = "Ť", count = 1, points = 4)
        val tile31 = LetterCount(letter = "Ľ", count = 1, points = 5)
        val tile32 = LetterCount(letter = "F", count = 1, points = 6)
        val tile33 = LetterCount(letter = "G", count = 1, points = 6)
        val tile34 = LetterCount(letter = "Ň", count = 1, points = 7)
        val tile35 = LetterCount(letter = "Ô", count = 1, points = 7)
        val tile36 = LetterCount(letter = "Ä", count = 1, points = 8)
        val tile37 = LetterCount(letter = "Ď", count = 1, points = 8)
        val tile38 = LetterCount(letter = "Ó", count = 1, points = 8)
        val tile39 = LetterCount(letter = "Ĺ", count = 1, points = 9)
        val tile40 = LetterCount(letter = "Ŕ", count = 1, points = 9)
        val tile41 = LetterCount(letter = "X", count = 1, points = 9)
        val tile42 = LetterCount(letter = "Q", count = 1, points = 10)
        val tile43 = LetterCount(letter = "W", count = 1, points = 10)
        tiles[0] = tile0
        tiles[1] = tile1
        tiles[2] = tile2
        tiles[3] = tile3
        tiles[4] = tile4
        tiles[5] = tile5
        tiles[6] = tile6
        tiles[7] = tile7
        tiles[8] = tile8
        tiles[9] = tile9
        tiles[10] = tile10
        tiles[11] = tile11
        tiles[12] = tile12
        tiles[13] = tile13
        tiles[14] = tile14
        tiles[15] = tile15
        tiles[16] = tile16
        tiles[17] = tile17
        tiles[18] = tile18
        tiles[19] = tile19
        tiles[20] = tile20
        tiles[21] = tile21
        tiles[22] = tile22
        tiles[23] = tile23
        tiles[24] = tile24
        tiles[25] = tile25
        tiles[26] = tile26
        tiles[27] = tile27
        tiles[28] = tile28
        tiles[29] = tile29
        tiles[30] = tile30
        tiles[31] = tile31
        tiles[32] = tile32
        tiles[33] = tile33
        tiles[34] = tile34
        tiles[35] = tile35
        tiles[36] = tile36
        tiles[37] = tile37
        tiles[38] = tile38
        tiles[39] = tile39
        tiles[40] = tile40
        tiles[41] = tile41
        tiles[42] = tile42
        tiles[43] = tile43
        return tiles
    }

    private fun getTableMapC(): Map<String, LetterCount> {
        return lazyTileMapThree.value
    }

    private fun getTableMapD(): Map<String, LetterCount> {
        return lazyTileMapFour.value
    }

    private fun buildMapC(): Map<String, LetterCount> {
        val tiles = getTileSetC()
        // Same rules as buildMapA: a null slot throws, and a repeated letter keeps only its last
        // tile.
        return tiles.associateBy({ it!!.letter }, { it!! })
    }

    private fun buildMapD(): Map<String, LetterCount> {
        val tiles = getTileSetD()
        // Same rules as buildMapA: a null slot throws, and a repeated letter keeps only its last
        // tile.
        return tiles.associateBy({ it!!.letter }, { it!! })
    }

    /**
     * Returns the shared cached array. The first call builds it, and later calls get the same
     * instance.
     */
    fun getTablesB(): Array<LetterCount?> {
        return lazyTablesB.value
    }

    /**
     * Returns the shared cached array. The first call builds it, and later calls get the same
     * instance.
     */
    fun getTablesD(): Array<LetterCount?> {
        return lazyTablesD.value
    }

    /**
     * Matches createTable25 except that W (1 tile, 8 points) sits at index 24, which pushes C to
     * index 25. That gives 101 tiles in all. Anything indexing these two tables by position sees C
     * at different slots.
     */
    private fun createTable26(): Array<LetterCount?> {
        // The size must match the 26 assignments below.
        val tiles = arrayOfNulls<LetterCount>(26)
        val tile0 = LetterCount(letter = " ", count = 2, points = 0)
        val tile1 = LetterCount(letter = "A", count = 10, points = 1)
        val tile2 = LetterCount(letter = "I", count = 10, points = 1)
        val tile3 = LetterCount(letter = "N", count = 9, points = 1)
        val tile4 = LetterCount(letter = "T", count = 9, points = 1)
        val tile5 = LetterCount(letter = "E", count = 8, points = 1)
        val tile6 = LetterCount(letter = "S", count = 7, points = 1)
        val tile7 = LetterCount(letter = "K", count = 5, points = 2)
        val tile8 = LetterCount(letter = "L", count = 5, points = 2)
        val tile9 = LetterCount(letter = "O", count = 5, points = 2)
        val tile10 = LetterCount(letter = "Ä", count = 5, points = 2)
        val tile11 = LetterCount(letter = "U", count = 4, points = 3)
        val tile12 = LetterCount(letter = "M", count = 3, points = 3)
        val tile13 = LetterCount(letter = "H", count = 2, points = 4)
        val tile14 = LetterCount(letter = "J", count = 2, points = 4)
        val tile15 = LetterCount(letter = "P", count = 2, points = 4)
        val tile16 = LetterCount(letter = "R", count = 2, points = 4)
        val tile17 = LetterCount(letter = "V", count = 2, points = 4)
        val tile18 = LetterCount(letter = "Y", count = 2, points = 4)
        val tile19 = LetterCount(letter = "D", count = 1, points = 7)
        val tile20 = LetterCount(letter = "Ö", count = 1, points = 7)
        val tile21 = LetterCount(letter = "B", count = 1, points = 8)
        val tile22 = LetterCount(letter = "F", count = 1, points = 8)
        val tile23 = LetterCount(letter = "G", count = 1, points = 8)
        val tile24 = LetterCount(letter = "W", count = 1, points = 8)
        val tile25 = LetterCount(letter = "C", count = 1, points = 10)
        tiles[0] = tile0
        tiles[1] = tile1
        tiles[2] = tile2
        tiles[3] = tile3
        tiles[4] = tile4
        tiles[5] = tile5
        tiles[6] = tile6
        tiles[7] = tile7
        tiles[8] = tile8
        tiles[9] = tile9
        tiles[10] = tile10
        tiles[11] = tile11
        tiles[12] = tile12
        tiles[13] = tile13
        tiles[14] = tile14
        tiles[15] = tile15
        tiles[16] = tile16
        tiles[17] = tile17
        tiles[18] = tile18
        tiles[19] = tile19
        tiles[20] = tile20
        tiles[21] = tile21
        tiles[22] = tile22
        tiles[23] = tile23
        tiles[24] = tile24
        tiles[25] = tile25
        return tiles
    }
}
