package app.tiles2

import bh.j_2
import bh.k_2
import ch.s0_2

object LetterFrequencyTables {

    private val lazyTableSmallS: j_2<Array<LetterCount?>> = k_2.b { createTableThree() }
    private val lazyTableSmallT = k_2.b { indexFourthTable() }
    private val lazyTableSmallV: j_2<Map<String, LetterCount?>> = k_2.b { indexThirdTable() }
    private val lazyTableSmallW: j_2<Array<LetterCount?>> = k_2.b { createTableOne() }
    private val lazyTableSmallX = k_2.b { indexFifthTable() }
    private val lazyTableSmallY: j_2<Array<LetterCount?>> = k_2.b { createTableTwo() }
    private val lazyTableLargeS = k_2.b { basicLetters() }
    private val lazyTableLargeT = k_2.b { indexSecondTable() }

    val tilesOne: Array<LetterCount?> get() = lazyTableSmallS.value
    val tilesTwo: Array<LetterCount?> get() = lazyTableSmallW.value
    val tilesThree: Array<LetterCount?> get() = lazyTableSmallY.value
    val tilesFour: Array<LetterCount?> get() = lazyTableLargeS.value

    /**
     * In every table, the " " entry comes first and is the only one whose third value is 0. After
     * it, the third value never falls down the list, while the second value may rise again where a
     * new group starts, as with "M" (4, 3) after "W" (2, 2).
     */
    private fun germanLetters(): Array<LetterCount?> = arrayOf(
        LetterCount(" ", 2, 0),
        LetterCount("E", 16, 1), LetterCount("N", 10, 1), LetterCount("I", 9, 1),
        LetterCount("S", 8, 1), LetterCount("R", 7, 1), LetterCount("A", 6, 1),
        LetterCount("D", 6, 1), LetterCount("U", 6, 1), LetterCount("H", 5, 2),
        LetterCount("T", 5, 2), LetterCount("C", 4, 2), LetterCount("L", 4, 2),
        LetterCount("O", 4, 2), LetterCount("G", 3, 2), LetterCount("W", 2, 2),
        LetterCount("M", 4, 3), LetterCount("F", 3, 3), LetterCount("B", 2, 3),
        LetterCount("K", 2, 3), LetterCount("Z", 2, 3), LetterCount("P", 1, 4),
        LetterCount("V", 1, 4), LetterCount("Ü", 1, 5), LetterCount("Ä", 1, 6),
        LetterCount("J", 1, 6), LetterCount("Ö", 1, 8), LetterCount("X", 1, 8),
        LetterCount("Q", 1, 10), LetterCount("Y", 1, 10)
    )

    /**
     * "LL" and "RR" are single tiles with two-character strings. This is why tiles are keyed by
     * String rather than Char.
     */
    private fun spanishLetters(): Array<LetterCount?> = arrayOf(
        LetterCount(" ", 2, 0),
        LetterCount("A", 11, 1), LetterCount("E", 11, 1), LetterCount("O", 8, 1),
        LetterCount("S", 7, 1), LetterCount("I", 6, 1), LetterCount("U", 6, 1),
        LetterCount("N", 5, 1), LetterCount("R", 4, 1), LetterCount("L", 4, 1),
        LetterCount("T", 4, 1), LetterCount("C", 4, 2), LetterCount("D", 4, 2),
        LetterCount("G", 2, 2), LetterCount("B", 3, 3), LetterCount("M", 3, 3),
        LetterCount("P", 3, 3), LetterCount("H", 2, 4), LetterCount("F", 2, 4),
        LetterCount("V", 2, 4), LetterCount("Y", 1, 4), LetterCount("J", 2, 6),
        LetterCount("K", 1, 8), LetterCount("LL", 1, 8), LetterCount("Ñ", 1, 8),
        LetterCount("Q", 1, 8), LetterCount("RR", 1, 8), LetterCount("W", 1, 8),
        LetterCount("X", 1, 8), LetterCount("Z", 1, 10)
    )

    /**
     * Greek letters are written as escapes. Any key compared against this table must hold the same
     * code points.
     */
    private fun greekLetters(): Array<LetterCount?> = arrayOf(
        LetterCount(" ", 2, 0),
        LetterCount("\u0391", 12, 1), LetterCount("\u039f", 9, 1), LetterCount("\u0395", 8, 1),
        LetterCount("\u0399", 8, 1), LetterCount("\u03a4", 8, 1), LetterCount("\u0397", 7, 1),
        LetterCount("\u03a3", 7, 1), LetterCount("\u039d", 6, 1), LetterCount("\u03a1", 5, 2),
        LetterCount("\u039a", 4, 2), LetterCount("\u03a0", 4, 2), LetterCount("\u03a5", 4, 2),
        LetterCount("\u039b", 3, 3), LetterCount("\u039c", 3, 3), LetterCount("\u03a9", 3, 3),
        LetterCount("\u0393", 2, 4), LetterCount("\u0394", 2, 4), LetterCount("\u0392", 1, 8),
        LetterCount("\u03a6", 1, 8), LetterCount("\u03a7", 1, 8), LetterCount("\u0396", 1, 10),
        LetterCount("\u0398", 1, 10), LetterCount("\u039e", 1, 10), LetterCount("\u03a8", 1, 10)
    )

    /**
     * Unlike spanishLetters, this table has a "CH" tile and no "K" or "W" tiles. Its shared
     * letters also carry different numbers; for example, "C" is (4, 3) here and (4, 2) there.
     */
    private fun spanishDigraphLetters(): Array<LetterCount?> = arrayOf(
        LetterCount(" ", 2, 0),
        LetterCount("A", 12, 1), LetterCount("E", 12, 1), LetterCount("O", 9, 1),
        LetterCount("I", 6, 1), LetterCount("S", 6, 1), LetterCount("N", 5, 1),
        LetterCount("R", 5, 1), LetterCount("U", 5, 1), LetterCount("L", 4, 1),
        LetterCount("T", 4, 1), LetterCount("D", 5, 2), LetterCount("G", 2, 2),
        LetterCount("C", 4, 3), LetterCount("B", 2, 3), LetterCount("M", 2, 3),
        LetterCount("P", 2, 3), LetterCount("H", 2, 4), LetterCount("F", 1, 4),
        LetterCount("V", 1, 4), LetterCount("Y", 1, 4), LetterCount("CH", 1, 5),
        LetterCount("Q", 1, 5), LetterCount("J", 1, 8), LetterCount("LL", 1, 8),
        LetterCount("Ñ", 1, 8), LetterCount("RR", 1, 8), LetterCount("X", 1, 8),
        LetterCount("Z", 1, 10)
    )

    private fun croatianLetters(): Array<LetterCount?> = arrayOf(
        LetterCount(" ", 2, 0),
        LetterCount("A", 11, 1), LetterCount("I", 10, 1), LetterCount("E", 9, 1),
        LetterCount("O", 9, 1), LetterCount("N", 6, 1), LetterCount("R", 5, 1),
        LetterCount("S", 5, 1), LetterCount("T", 5, 1), LetterCount("J", 4, 1),
        LetterCount("U", 4, 1), LetterCount("K", 3, 2), LetterCount("M", 3, 2),
        LetterCount("P", 3, 2), LetterCount("V", 3, 2), LetterCount("D", 3, 3),
        LetterCount("G", 2, 3), LetterCount("L", 2, 3), LetterCount("Z", 2, 3),
        LetterCount("B", 1, 3), LetterCount("Č", 1, 3), LetterCount("C", 1, 4),
        LetterCount("H", 1, 4), LetterCount("LJ", 1, 4), LetterCount("NJ", 1, 4),
        LetterCount("Š", 1, 4), LetterCount("Ž", 1, 4), LetterCount("Ć", 1, 5),
        LetterCount("F", 1, 8), LetterCount("D\u017d", 1, 10), LetterCount("Đ", 1, 10)
    )

    /**
     * "Å", "Ä" and "Ö" are separate tiles from "A" and "O", each with its own entry.
     */
    private fun swedishLetters(): Array<LetterCount?> = arrayOf(
        LetterCount(" ", 2, 0),
        LetterCount("A", 8, 1), LetterCount("R", 8, 1), LetterCount("S", 8, 1),
        LetterCount("T", 8, 1), LetterCount("E", 7, 1), LetterCount("N", 6, 1),
        LetterCount("D", 5, 1), LetterCount("I", 5, 1), LetterCount("L", 5, 1),
        LetterCount("O", 5, 2), LetterCount("G", 3, 2), LetterCount("K", 3, 2),
        LetterCount("M", 3, 2), LetterCount("H", 2, 2), LetterCount("F", 2, 3),
        LetterCount("V", 2, 3), LetterCount("Ä", 2, 3), LetterCount("U", 3, 4),
        LetterCount("B", 2, 4), LetterCount("P", 2, 4), LetterCount("Ö", 2, 4),
        LetterCount("Å", 2, 4), LetterCount("J", 1, 7), LetterCount("Y", 1, 7),
        LetterCount("C", 1, 8), LetterCount("X", 1, 8), LetterCount("Z", 1, 10)
    )

    // Indexes the tiles of a table by their letter, keeping the table's order.
    private fun buildTileMapOne(): Map<String, LetterCount> {
        val arr = set8
        val capacity = uh.j_2.d(s0_2.e(arr.size), 16)
        val map = LinkedHashMap<String, LetterCount>(capacity)
        for (lc in arr) {
            // A null entry throws here, so a table handed to these builders must hold none. A
            // repeated letter string replaces the earlier entry's value but keeps its first
            // position in the map's order.
            map[lc!!.letter] = lc
        }
        return map
    }

    /**
     * Same pattern as buildTileMapOne over a different table. The null and duplicate rules above
     * apply here too.
     */
    private fun buildTileMapTwo(): Map<String, LetterCount> {
        val arr = set4
        val capacity = uh.j_2.d(s0_2.e(arr.size), 16)
        val map = LinkedHashMap<String, LetterCount>(capacity)
        for (lc in arr) {
            map[lc!!.letter] = lc
        }
        return map
    }

    private fun buildTileMapThree(): Map<String, LetterCount> {
        val arr = tablesA
        val capacity = uh.j_2.d(s0_2.e(arr.size), 16)
        val map = LinkedHashMap<String, LetterCount>(capacity)
        for (lc in arr) {
            map[lc!!.letter] = lc
        }
        return map
    }

    private fun buildTileMapFour(): Map<String, LetterCount> {
        val arr = tablesC
        val capacity = uh.j_2.d(s0_2.e(arr.size), 16)
        val map = LinkedHashMap<String, LetterCount>(capacity)
        for (lc in arr) {
            map[lc!!.letter] = lc
        }
        return map
    }

    private fun buildTileMapFive(): Map<String, LetterCount> {
        val arr = tablesB
        val capacity = uh.j_2.d(s0_2.e(arr.size), 16)
        val map = LinkedHashMap<String, LetterCount>(capacity)
        for (lc in arr) {
            map[lc!!.letter] = lc
        }
        return map
    }

    private fun buildTileMapSix(): Map<String, LetterCount> {
        val arr = tablesD
        val capacity = uh.j_2.d(s0_2.e(arr.size), 16)
        val map = LinkedHashMap<String, LetterCount>(capacity)
        for (lc in arr) {
            map[lc!!.letter] = lc
        }
        return map
    }

    /**
     * These four getters return the map held by their field rather than calling a buildTileMap
     * function directly.
     */
    private fun getMapLazyOne(): Map<String, LetterCount?> {
        return lazyTableSmallT.value
    }

    private fun getMapLazyTwo(): Map<String, LetterCount?> {
        return lazyTableSmallV.value
    }

    private fun getMapLazyThree(): Map<String, LetterCount?> {
        return lazyTableSmallX.value
    }

    private fun getMapLazyFour(): Map<String, LetterCount?> {
        return lazyTableLargeT.value
    }

}
