package app.tiles2

/**
 * Letter tile sets. Each entry gives a letter, how many tiles of it there are
 * and its point value. Every tile set also has a map from letter to entry.
 */
object LetterFrequencyTables {

    // =========================================================================
    // Lazily built tile sets and their letter lookups
    // =========================================================================

    val lambdaTiles: Array<LetterCount> by lazy { buildLambdaTiles() }

    /**
     * Every table and map here is built on its first read, under the lock that `lazy` takes by
     * default, and is then kept. Declaration order therefore does not matter: a map that reads its
     * table forces that table to be built first.
     */
    private val muTileMap: Map<String, LetterCount> by lazy { buildMuTileMap() }

    private val kappaTileMap: Map<String, LetterCount> by lazy { buildKappaTileMap() }

    /**
     * Every read returns the same array instance, so a write into it is seen by every later
     * caller.
     */
    val kappaTiles: Array<LetterCount> by lazy { buildKappaTiles() }

    private val lambdaTileMap: Map<String, LetterCount> by lazy { buildLambdaTileMap() }

    val nuTiles: Array<LetterCount> by lazy { buildNuTiles() }

    private val omicronTileMap: Map<String, LetterCount> by lazy { buildOmicronTileMap() }

    private val nuTileMap: Map<String, LetterCount> by lazy { buildNuTileMap() }

    val piTiles: Array<LetterCount> by lazy { buildPiTiles() }

    val omicronTiles: Array<LetterCount> by lazy { buildOmicronTiles() }

    private val piTileMap: Map<String, LetterCount> by lazy { buildPiTileMap() }

    val muTiles: Array<LetterCount> by lazy { buildMuTiles() }

    // =========================================================================
    // Letter lookups
    // =========================================================================

    private fun buildArabicTileMap(): Map<String, LetterCount> {
        // Keys are whole strings, not single characters. The blank is stored under " ". If two
        // entries ever shared a letter, `associateBy` would keep the later one.
        return arabicTiles.associateBy { it.letter }
    }

    private fun buildLatinTileMap(): Map<String, LetterCount> {
        return latinTiles.associateBy { it.letter }
    }

    // =========================================================================
    // Arabic table
    // =========================================================================

    private fun buildArabicTiles(): Array<LetterCount> {
        return arrayOf(
            LetterCount(" ", 2, 0),
            LetterCount("ا", 8, 1),
            LetterCount("إ", 2, 1),
            LetterCount("أ", 2, 1),
            LetterCount("ب", 4, 1),
            LetterCount("ت", 4, 1),
            LetterCount("ث", 3, 1),
            LetterCount("ج", 3, 1),
            LetterCount("ح", 3, 1),
            LetterCount("خ", 3, 1),
            LetterCount("د", 3, 1),
            LetterCount("ذ", 3, 1),
            LetterCount("ر", 3, 1),
            LetterCount("س", 3, 1),
            LetterCount("ف", 3, 1),
            LetterCount("ل", 3, 1),
            LetterCount("م", 4, 1),
            LetterCount("ن", 3, 1),
            LetterCount("ه\u0640", 3, 1),
            LetterCount("و", 3, 1),
            LetterCount("ي", 3, 1),
            LetterCount("ز", 3, 2),
            LetterCount("ش", 3, 2),
            LetterCount("ع", 3, 2),
            LetterCount("ص", 3, 2),
            LetterCount("ط", 2, 2),
            LetterCount("ق", 3, 2),
            LetterCount("لا", 2, 2),
            LetterCount("ض", 3, 3),
            LetterCount("ك", 3, 3),
            LetterCount("لإ", 1, 3),
            LetterCount("لأ", 1, 3),
            LetterCount("لآ", 1, 3),
            LetterCount("ى", 1, 3),
            LetterCount("ظ", 2, 4),
            LetterCount("غ", 3, 4),
            LetterCount("ة", 1, 5),
            LetterCount("يء", 1, 5),
            LetterCount("آ", 1, 8),
            LetterCount("ء", 1, 8),
            LetterCount("ئ", 1, 8),
            LetterCount("ؤ", 1, 10),
            LetterCount("ئ\u0640", 2, 10),
        )
    }

    // =========================================================================
    // Latin table
    // =========================================================================

    private fun buildLatinTiles(): Array<LetterCount> {
        // 102 tiles in all, including 2 blanks at 0 points. E alone makes up 18 of them.
        return arrayOf(
            LetterCount(" ", 2, 0),
            LetterCount("E", 18, 1),
            LetterCount("N", 10, 1),
            LetterCount("A", 6, 1),
            LetterCount("O", 6, 1),
            LetterCount("I", 4, 1),
            LetterCount("T", 5, 2),
            LetterCount("R", 5, 2),
            LetterCount("S", 5, 2),
            LetterCount("D", 5, 2),
            LetterCount("M", 3, 3),
            LetterCount("L", 3, 3),
            LetterCount("K", 3, 3),
            LetterCount("G", 3, 3),
            LetterCount("P", 2, 3),
            LetterCount("B", 2, 3),
            LetterCount("U", 3, 4),
            LetterCount("Z", 2, 4),
            LetterCount("V", 2, 4),
            LetterCount("J", 2, 4),
            LetterCount("H", 2, 4),
            LetterCount("F", 2, 4),
            LetterCount("C", 2, 5),
            LetterCount("W", 2, 5),
            LetterCount("X", 1, 8),
            LetterCount("Y", 1, 8),
            LetterCount("Q", 1, 10),
        )
    }

    private fun buildArabicPresentationTileMap(): Map<String, LetterCount> {
        return arabicPresentationTiles.associateBy { it.letter }
    }

    private fun buildLatinAltTileMap(): Map<String, LetterCount> {
        return latinAltTiles.associateBy { it.letter }
    }

    // =========================================================================
    // Arabic Presentation Forms table
    // =========================================================================

    private fun buildArabicPresentationTiles(): Array<LetterCount> {
        // 100 tiles in all. Lookups must use exactly these code points, because a key only matches
        // the same string.
        return arrayOf(
            LetterCount(" ", 2, 0),
            LetterCount("\uFE8D", 8, 1),
            LetterCount("\uFEDD", 4, 1),
            LetterCount("\uFE9D", 4, 1),
            LetterCount("\uFEA1", 3, 1),
            LetterCount("\uFEA5", 3, 1),
            LetterCount("\uFEE1", 3, 1),
            LetterCount("\uFEE5", 3, 1),
            LetterCount("\uFEE9", 3, 1),
            LetterCount("\uFEED", 3, 1),
            LetterCount("\u064A", 3, 1),
            LetterCount("\uFE8F", 4, 2),
            LetterCount("\uFE95", 4, 2),
            LetterCount("\uFEAD", 3, 2),
            LetterCount("\uFEA9", 3, 2),
            LetterCount("\uFEB1", 3, 2),
            LetterCount("\uFE99", 3, 2),
            LetterCount("\uFED1", 3, 3),
            LetterCount("\uFED5", 3, 3),
            LetterCount("\uFEAB", 3, 3),
            LetterCount("\uFEB5", 3, 3),
            LetterCount("\uFEAF", 3, 3),
            LetterCount("\uFEB9", 3, 4),
            LetterCount("\uFEBD", 3, 4),
            LetterCount("\uFEC9", 3, 4),
            LetterCount("\uFED9", 3, 4),
            LetterCount("\uFEC1", 2, 4),
            LetterCount("\uFEC5", 2, 5),
            LetterCount("\uFE89", 2, 6),
            LetterCount("\uFECD", 2, 8),
            LetterCount("\uFE80", 2, 8),
            LetterCount("\uFE83", 2, 10),
            LetterCount("\uFE85", 2, 10),
        )
    }

    // =========================================================================
    // Latin Alt table
    // =========================================================================

    private fun buildLatinAltTiles(): Array<LetterCount> {
        // 100 tiles in all. The point values rise from 1 up to 10 for the single C.
        return arrayOf(
            LetterCount(" ", 2, 0),
            LetterCount("E", 9, 1),
            LetterCount("A", 7, 1),
            LetterCount("N", 6, 1),
            LetterCount("R", 6, 1),
            LetterCount("S", 6, 1),
            LetterCount("T", 6, 1),
            LetterCount("D", 5, 1),
            LetterCount("I", 5, 1),
            LetterCount("L", 5, 1),
            LetterCount("F", 4, 2),
            LetterCount("G", 4, 2),
            LetterCount("K", 4, 2),
            LetterCount("O", 4, 2),
            LetterCount("M", 3, 2),
            LetterCount("H", 3, 3),
            LetterCount("B", 3, 4),
            LetterCount("U", 3, 4),
            LetterCount("V", 3, 4),
            LetterCount("J", 2, 4),
            LetterCount("P", 2, 4),
            LetterCount("Å", 2, 4),
            LetterCount("Ø", 2, 5),
            LetterCount("Y", 1, 6),
            LetterCount("Æ", 1, 6),
            LetterCount("W", 1, 8),
            LetterCount("C", 1, 10),
        )
    }

    private fun buildCyrillicTileMap(): Map<String, LetterCount> {
        // A, O, E, T, H, P, C, B and M are keyed by their Latin code points. A lookup with the
        // look-alike Cyrillic character finds no entry.
        return cyrillicTiles.associateBy { it.letter }
    }

    private fun buildSigmaTileMap(): Map<String, LetterCount> {
        return sigmaTiles.associateBy { it.letter }
    }

    // =========================================================================
    // Cyrillic table
    // =========================================================================

    // A, O, E, T, H, P, C, B and M here are Latin letters, not Cyrillic ones.
    private fun buildCyrillicTiles(): Array<LetterCount> {
        // 102 tiles in all, including 2 blanks at 0 points.
        return arrayOf(
            LetterCount(" ", 2, 0),
            LetterCount("A", 9, 1),
            LetterCount("O", 9, 1),
            LetterCount("E", 8, 1),
            LetterCount("\u0418", 8, 1),
            LetterCount("T", 5, 1),
            LetterCount("H", 4, 1),
            LetterCount("\u041F", 4, 1),
            LetterCount("P", 4, 1),
            LetterCount("C", 4, 1),
            LetterCount("B", 4, 2),
            LetterCount("\u0414", 4, 2),
            LetterCount("M", 4, 2),
            LetterCount("\u0411", 3, 2),
            LetterCount("\u041A", 3, 2),
            LetterCount("\u041B", 3, 2),
            LetterCount("\u0413", 3, 3),
            LetterCount("\u042A", 2, 3),
            LetterCount("\u0416", 2, 4),
            LetterCount("\u0417", 2, 4),
            LetterCount("\u0423", 3, 5),
            LetterCount("\u0427", 2, 5),
            LetterCount("\u042F", 2, 5),
            LetterCount("\u0419", 1, 5),
            LetterCount("\u0425", 1, 5),
            LetterCount("\u0426", 1, 8),
            LetterCount("\u0428", 1, 8),
            LetterCount("\u042E", 1, 8),
            LetterCount("\u0424", 1, 10),
            LetterCount("\u0429", 1, 10),
            LetterCount("\u042C", 1, 10),
        )
    }
}
