/*
 * Holds letter tile tables for many languages, each entry a letter string, a tile count and a
 * point value, and serves each table both as an array and as a map keyed by letter. Builder
 * functions create the tables and Kotlin lazy delegates cache them, so a builder runs on its first
 * read and later reads reuse the cached result. tilesFor and tileMapFor choose a table by Language
 * through per-language accessors, which reach the builders through the caches and the join
 * functions near the end. Most map builders read the matching array accessor, so reading a map
 * first also builds its array.
 */
package app.tiles2

// Tile tables and their letter-keyed indexes, each built once on first use.
object LetterFrequencyTables {
    /**
     * Cached array behind tileSetE(), which ptTiles() returns. requireNoNulls turns the builder's
     * Array<LetterCount?> into Array<LetterCount> and throws IllegalArgumentException if any of
     * the 25 slots is still null. A lazy whose initializer throws stores no value, so every later
     * read would run the builder again and throw again rather than return a stale table.
     */
    private val tileSetELazy: Lazy<Array<LetterCount>> = lazy { buildTileSetE().requireNoNulls() }
    /**
     * Keys the 40 buildTileSetD entries by letter for csXTileMap(). The build goes through
     * getLettersAlpha() and csXTiles(), so reading this map first also builds tileSetDLazy, and
     * both then hold the same LetterCount objects.
     */
    private val tileMapDLazy: Lazy<Map<String, LetterCount>> = lazy { buildTileMapD() }
    /**
     * One array serves tileSetA(), plF1Tiles() and getLettersTheta(), and tileMapALazy indexes it,
     * so the PL_F1 array and map are built from the same entries.
     */
    private val tileSetALazy: Lazy<Array<LetterCount>> = lazy { buildTileSetA().requireNoNulls() }
    private val tileLookupLazy: Lazy<Map<String, LetterCount>> = lazy { buildTileLookup() }
    /**
     * Cached array behind tileSetC() and plF2Tiles(); tileMapCLazy indexes this same array.
     */
    private val tileSetCLazy: Lazy<Array<LetterCount>> = lazy { buildTileSetC().requireNoNulls() }
    /**
     * Map for csChTileMap(), built from csChTiles(), so reading it forces tileSetBLazy. Its 40
     * keys include the two-character "CH", which a lookup must pass whole; "C" and "H" find their
     * own entries.
     */
    private val tileMapBLazy: Lazy<Map<String, LetterCount>> = lazy { buildTileMapB() }
    private val letterIndexLazy: Lazy<Map<String, LetterCount>> = lazy { buildLetterIndex() }
    /**
     * Backs norwegianTiles(), which daTiles() returns for Language.DA; daTileMapCache indexes this
     * same array through toNorwegianTileMap.
     */
    private val norwegianTilesLazy: Lazy<Array<LetterCount>> = lazy { buildNorwegianTiles() }
    /**
     * Runs createTileSetTwentyThree for its own array. roH10TilesCache runs the same builder
     * again, so norwegianTilesReduced() and roH10Tiles() hold the same letters, counts and points
     * in two separate arrays, and a write to one is not seen through the other.
     */
    private val norwegianTilesReducedLazy: Lazy<Array<LetterCount>> = lazy { buildNorwegianTilesReduced() }
    /**
     * Cached array behind tileSetD(), csXTiles() and getLettersAlpha().
     */
    private val tileSetDLazy: Lazy<Array<LetterCount>> = lazy { buildTileSetD().requireNoNulls() }
    /**
     * Map for plF2TileMap(), built from plF2Tiles(), so reading it forces tileSetCLazy.
     */
    private val tileMapCLazy: Lazy<Map<String, LetterCount>> = lazy { buildTileMapC() }
    /**
     * Cached array behind tileSetB(), csChTiles() and getLettersGamma().
     */
    private val tileSetBLazy: Lazy<Array<LetterCount>> = lazy { buildTileSetB().requireNoNulls() }
    /**
     * Map for plF1TileMap(), built from plF1Tiles(), so reading it forces tileSetALazy.
     */
    private val tileMapALazy: Lazy<Map<String, LetterCount>> = lazy { buildTileMapA() }
    private val letterLookupLazy: Lazy<Map<String, LetterCount>> = lazy { buildLetterLookup() }
    /**
     * Backs cyrillicTable(), which bgTiles() returns; its builder buildCyrillicTable only forwards
     * to buildCyrillicTiles.
     */
    private val cyrillicTableLazy: Lazy<Array<LetterCount>> = lazy { buildCyrillicTable() }
    private val tileIndexLazy: Lazy<Map<String, LetterCount>> = lazy { buildTileIndex() }

    /**
     * Builds 33 entries, blank first, whose counts total 104 tiles. lazyTableSmallW caches them
     * for tilesTwo, which ltTiles() returns, and ltTileMapCache keys the same array by letter.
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

    private fun letterIndex(): Map<String, LetterCount> {
        return letterIndexLazy.value
    }

    private fun letterLookup(): Map<String, LetterCount> {
        return letterLookupLazy.value
    }

    private fun buildTilesLazyThreeMap(): Map<String, LetterCount> {
        return getTilesLazyThree().associateBy { it.letter }
    }

    @JvmStatic
    fun cyrillicTable(): Array<LetterCount> {
        return cyrillicTableLazy.value
    }

    /**
     * Also returned by plF1Tiles() for Language.PL_F1.
     */
    @JvmStatic
    fun tileSetA(): Array<LetterCount> {
        return tileSetALazy.value
    }

    /**
     * Builds 34 entries, blank first, totalling 104 tiles. lazyTableSmallY caches them for
     * tilesThree, which lvTiles() returns, and lvTileMapCache keys that array.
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

    /**
     * Also returned by csChTiles() for Language.CS_CH.
     */
    @JvmStatic
    fun tileSetB(): Array<LetterCount> {
        return tileSetBLazy.value
    }

    /**
     * Also returned by plF2Tiles() for Language.PL_F2.
     */
    @JvmStatic
    fun tileSetC(): Array<LetterCount> {
        return tileSetCLazy.value
    }

    /**
     * Called by two lazies, lazyTableSmallS for tilesOne and lazyTableThree for getCachedTiles(),
     * so reading both yields two arrays with the same 22 entries; mgTiles() and the MG map use
     * only the second. Counts total 102 tiles.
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

    /**
     * Also returned by csXTiles() for Language.CS_X.
     */
    @JvmStatic
    fun tileSetD(): Array<LetterCount> {
        return tileSetDLazy.value
    }

    /**
     * Also returned by ptTiles() for Language.PT.
     */
    @JvmStatic
    fun tileSetE(): Array<LetterCount> {
        return tileSetELazy.value
    }

    /**
     * Builds the NL_IJ table for nlIjTilesCache: 28 entries, 102 tiles. It matches buildLatinTiles
     * except that S and F each have one tile fewer and "IJ" is an extra two-character key, so
     * tileMapFor(Language.NL_IJ)["IJ"] gives 2 tiles worth 4 points.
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

    /**
     * Same array that daTiles() returns for Language.DA.
     */
    @JvmStatic
    fun norwegianTiles(): Array<LetterCount> {
        return norwegianTilesLazy.value
    }

    /**
     * Holds createTileSetTwentyThree's entries in an array separate from roH10Tiles().
     */
    @JvmStatic
    fun norwegianTilesReduced(): Array<LetterCount> {
        return norwegianTilesReducedLazy.value
    }

    /**
     * Builds the AF table for afTilesCache: 23 entries, blank first, 102 tiles.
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
     * Builds the NL_ORIGINAL table for nlOriginalTilesCache: 27 entries, 102 tiles, with no "IJ"
     * key and with T, R, O, A, I, D and S all at 1 point, where createTableFour scores T, R, S and
     * D at 2.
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

    /**
     * Letter tile sets. Each entry gives a letter, how many tiles of it there are
     * and its point value. Every tile set also has a map from letter to entry.
     */
    // =========================================================================
    // Lazily built tile sets and their letter lookups
    // =========================================================================

    val lambdaTiles: Array<LetterCount> by lazy { buildLambdaTiles() }

    private val muTileMap: Map<String, LetterCount> by lazy { buildMuTileMap() }

    private val kappaTileMap: Map<String, LetterCount> by lazy { buildKappaTileMap() }

    /**
     * Same array that ar110Tiles() returns, not a copy; the lazy only caches the reference after
     * the first read.
     */
    val kappaTiles: Array<LetterCount> by lazy { buildKappaTiles() }

    private val lambdaTileMap: Map<String, LetterCount> by lazy { buildLambdaTileMap() }

    /**
     * Same array that noTiles() returns.
     */
    val nuTiles: Array<LetterCount> by lazy { buildNuTiles() }

    private val omicronTileMap: Map<String, LetterCount> by lazy { buildOmicronTileMap() }

    private val nuTileMap: Map<String, LetterCount> by lazy { buildNuTileMap() }

    /**
     * Same array that elTiles() returns.
     */
    val piTiles: Array<LetterCount> by lazy { buildPiTiles() }

    /**
     * Same array that bgTiles() and cyrillicTable() return.
     */
    val omicronTiles: Array<LetterCount> by lazy { buildOmicronTiles() }

    private val piTileMap: Map<String, LetterCount> by lazy { buildPiTileMap() }

    /**
     * Same array that arTiles() returns.
     */
    val muTiles: Array<LetterCount> by lazy { buildMuTiles() }

    // =========================================================================
    // Letter lookups
    // =========================================================================

    private fun buildArabicTileMap(): Map<String, LetterCount> {
        // arabicTiles is a getter that calls ar110Tiles(), so this keys the cached
        // buildArabicTiles array; ar110TileMapCache runs it once.
        return arabicTiles.associateBy { it.letter }
    }

    private fun buildLatinTileMap(): Map<String, LetterCount> {
        // latinTiles calls nlTiles(), so this keys the cached buildLatinTiles array;
        // nlTileMapCache runs it once.
        return latinTiles.associateBy { it.letter }
    }

    // =========================================================================
    // Arabic table
    // =========================================================================

    private fun buildArabicTiles(): Array<LetterCount> {
        // Builds the AR_110 table for ar110TilesCache: 43 entries, blank first, 110 tiles. Several
        // keys are two characters long, including entries that pair two letters and entries with a
        // trailing escaped character; map lookups compare whole strings, so each of these is its
        // own tile, separate from the single letters it contains.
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
        // Builds the NL table for nlTilesCache, which nlTiles(), lambdaTiles and latinTiles all
        // reach: 27 entries, 102 tiles.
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
        // arabicPresentationTiles calls arTiles(), so this keys the cached
        // buildArabicPresentationTiles array; arTileMapCache runs it once.
        return arabicPresentationTiles.associateBy { it.letter }
    }

    private fun buildLatinAltTileMap(): Map<String, LetterCount> {
        // latinAltTiles calls noTiles(); noTileMapCache runs this once.
        return latinAltTiles.associateBy { it.letter }
    }

    // =========================================================================
    // Arabic Presentation Forms table
    // =========================================================================

    private fun buildArabicPresentationTiles(): Array<LetterCount> {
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
        // Builds the NO table for noTilesCache, shared by noTiles(), nuTiles and latinAltTiles: 27
        // entries, 100 tiles.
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
        // cyrillicTiles calls bgTiles(), that is cyrillicTable(); bgTileMapCache runs this once.
        return cyrillicTiles.associateBy { it.letter }
    }

    private fun buildSigmaTileMap(): Map<String, LetterCount> {
        // sigmaTiles calls elTiles(), the null-checked greekLetters array; elTileMapCache runs
        // this once.
        return sigmaTiles.associateBy { it.letter }
    }

    // =========================================================================
    // Cyrillic table
    // =========================================================================

    // A, O, E, T, H, P, C, B and M here are Latin letters, not Cyrillic ones.
    private fun buildCyrillicTiles(): Array<LetterCount> {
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

    /**
     * lazy takes a function reference here. toEnglishReducedTileMap reads getLetterTable6(), which
     * is ruTiles(), so this is the RU map that getTileMapTwo() and ruTileMap() return.
     */
    private val lazyTileMapTwo: Lazy<Map<String,LetterCount>> = lazy(
        LetterFrequencyTables::toEnglishReducedTileMap)
    /**
     * createTable44 fills all 44 slots, so requireNoNulls passes and yields Array<LetterCount>;
     * getTileSetB() and sk112Tiles() hand out this array.
     */
    private val lazyTileSetB: Lazy<Array<LetterCount>> = lazy { createTable44().requireNoNulls() }
    /**
     * buildMapB reads getTileSetB(), so the first read of this SK_112 map also builds
     * lazyTileSetB.
     */
    private val lazyTileMapFour: Lazy<Map<String,LetterCount>> = lazy(LetterFrequencyTables::buildMapB)
    /**
     * createTileSetTwentySix is createTable42().requireNoNulls(), so getTileSetD() and
     * sk100Tiles() get the 42-entry table, checked once.
     */
    private val lazyTileSetD: Lazy<Array<LetterCount>> = lazy(LetterFrequencyTables::createTileSetTwentySix)
    /**
     * buildMapD reads getTileSetD(); sk100TileMap() returns this map.
     */
    private val lazyTileMapSix: Lazy<Map<String,LetterCount>> = lazy(LetterFrequencyTables::buildMapD)

    /**
     * Cached createTable25 array for getTileSetA() and fiTiles().
     */
    private val lazyTileSetA: Lazy<Array<LetterCount>> = lazy { createTable25().requireNoNulls() }
    /**
     * buildMapA keys the FI array; getTileMapThree() and fiTileMap() return it.
     */
    private val lazyTileMapThree: Lazy<Map<String,LetterCount>> = lazy(LetterFrequencyTables::buildMapA)
    /**
     * Cached createTable26 array for getTileSetC() and fiWTiles().
     */
    private val lazyTileSetC: Lazy<Array<LetterCount>> = lazy { createTable26().requireNoNulls() }
    /**
     * buildMapC keys the FI_W array; getTileMapFive() and fiWTileMap() return it.
     */
    private val lazyTileMapFive: Lazy<Map<String,LetterCount>> = lazy(LetterFrequencyTables::buildMapC)
    /**
     * toEnglishTileMap reads getLetterTable5(), which is enTiles(), so this is the EN map behind
     * getTileMapOne() and enTileMap().
     */
    private val lazyTileMapOne: Lazy<Map<String,LetterCount>> = lazy(LetterFrequencyTables::toEnglishTileMap)

    /**
     * Fills 33 slots by index, slot 0 the blank, totalling 100 tiles. The arrayOfNulls size and
     * the indices written must stay in step: an index past 32 throws
     * ArrayIndexOutOfBoundsException at once, and a larger size with a slot left unwritten leaves
     * a null that requireNoNulls in tileSetALazy rejects on first read.
     */
    private fun buildTileSetA(): Array<LetterCount?> {
        val array = arrayOfNulls<LetterCount>(33)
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

    /**
     * enTileMap() calls this, so tileMapFor(Language.EN) gets the map over buildEnglishTiles; that
     * array keeps the blank last, but the map still keys it " ".
     */
    private fun getTileMapOne(): Map<String,LetterCount> {
        val table = lazyTileMapOne.value
        return table
    }

    /**
     * ruTileMap() calls this, so tileMapFor(Language.RU) gets the map over buildRussianTiles.
     */
    private fun getTileMapTwo(): Map<String,LetterCount> {
        val table = lazyTileMapTwo.value
        return table
    }

    // Index by letter, keeping the table's order
    private fun buildTileMapA(): Map<String,LetterCount> {
        // getLettersTheta() is plF1Tiles(), so this forces tileSetALazy, and the map's values are
        // the LetterCount objects held in that array.
        val tileSet = getLettersTheta()
        return tileSet.associateBy { lc -> lc.letter }
    }

    /**
     * getLettersGamma() is csChTiles(); all 40 letters in buildTileSetB are distinct, so the map
     * has 40 keys.
     */
    private fun buildTileMapB(): Map<String,LetterCount> {
        val tileSet = getLettersGamma()
        return tileSet.associateBy { lc -> lc.letter }
    }

    fun getTileSetA(): Array<LetterCount> {
        val table = lazyTileSetA.value
        return table
    }

    /**
     * Also returned by sk112Tiles() for Language.SK_112.
     */
    fun getTileSetB(): Array<LetterCount> {
        val table = lazyTileSetB.value
        return table
    }

    /**
     * Fills 40 slots by index for tileSetBLazy, totalling 100 tiles; the size rule described at
     * buildTileSetA applies here too.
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
        // Two-character key: tileMapFor(Language.CS_CH)["CH"] returns this entry with 2 tiles and
        // 4 points, separate from "C" in slot 21 and "H" in slot 22.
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
     * Fills 33 slots for tileSetCLazy, totalling 100 tiles. It differs from buildTileSetA in A (8
     * tiles, not 9), F (2 tiles worth 4, in slot 24 before Ą instead of slot 26) and Ź (7 points,
     * not 9); the two builders share no code, so a change to one does not reach the other.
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

    /**
     * getLettersEta() is plF2Tiles(), so this keys the tileSetC array and forces its build.
     */
    private fun buildTileMapC(): Map<String,LetterCount> {
        val tileSet = getLettersEta()
        return tileSet.associateBy { lc -> lc.letter }
    }

    /**
     * getLettersAlpha() is csXTiles(); the map has 40 keys, one per buildTileSetD entry.
     */
    private fun buildTileMapD(): Map<String,LetterCount> {
        val tileSet = getLettersAlpha()
        return tileSet.associateBy { lc -> lc.letter }
    }

    /**
     * Also returned by fiWTiles() for Language.FI_W.
     */
    fun getTileSetC(): Array<LetterCount> {
        val table = lazyTileSetC.value
        return table
    }

    /**
     * Also returned by sk100Tiles() for Language.SK_100.
     */
    fun getTileSetD(): Array<LetterCount> {
        val table = lazyTileSetD.value
        return table
    }

    /**
     * Fills 40 slots for tileSetDLazy, totalling 100 tiles. Unlike buildTileSetB it has an "X"
     * entry in slot 39 and no "CH" entry; the size rule described at buildTileSetA applies.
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
     * Fills 25 slots for tileSetELazy, totalling 120 tiles.
     */
    private fun buildTileSetE(): Array<LetterCount?> {
        val array = arrayOfNulls<LetterCount>(25)
        // Count 3: the only blank entry in this object whose count is not 2, so
        // tilesFor(Language.PT) reports three blank tiles.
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

    /**
     * getLettersEpsilon() is ptTiles(); ptTileMapCache runs this once, so
     * tileMapFor(Language.PT)[" "] is the entry with count 3.
     */
    private fun buildTileMapE(): Map<String,LetterCount> {
        val tileSet = getLettersEpsilon()
        return tileSet.associateBy { lc -> lc.letter }
    }

    private fun buildTileMapF(): Map<String,LetterCount> {
        val tileSet = getLettersZeta()
        return tileSet.associateBy { lc -> lc.letter }
    }

    private val firstTileSet: Array<LetterCount> by lazy { createFirstTileSet() }

    private val firstTileMap: Map<String, LetterCount> by lazy { createFirstTileMap() }

    /**
     * Same array as roH10Tiles(), reached through createSecondTileSet.
     */
    val secondTileSet: Array<LetterCount> by lazy { createSecondTileSet() }

    private val secondTileMap: Map<String, LetterCount> by lazy { createSecondTileMap() }

    /**
     * Same array as enTiles(), with the blank last.
     */
    val thirdTileSet: Array<LetterCount> by lazy { createThirdTileSet() }

    private val thirdTileMap: Map<String, LetterCount> by lazy { createThirdTileMap() }

    val fourthTileSetAlt: Array<LetterCount> by lazy { createFourthTileSetAlt() }

    /**
     * Same array as daWTiles().
     */
    val firstTileSetAlt: Array<LetterCount> by lazy { createFirstTileSetAlt() }

    private val firstTileMapAlt: Map<String, LetterCount> by lazy { createFirstTileMapAlt() }

    /**
     * Same array as roH8Tiles().
     */
    val secondTileSetAlt: Array<LetterCount> by lazy { createSecondTileSetAlt() }

    private val secondTileMapAlt: Map<String, LetterCount> by lazy { createSecondTileMapAlt() }

    /**
     * Same array as ruTiles().
     */
    val thirdTileSetAlt: Array<LetterCount> by lazy { createThirdTileSetAlt() }

    private val thirdTileMapAlt: Map<String, LetterCount> by lazy { createThirdTileMapAlt() }

    val fourthTileSet: Array<LetterCount> by lazy { createFourthTileSet() }

    /**
     * Norwegian letter tiles: letter, count and point value, blank tile first.
     */
    private fun buildNorwegianTiles(): Array<LetterCount> =
        arrayOf(
            LetterCount(" ", 2, 0),
            LetterCount("E", 9, 1),
            LetterCount("A", 7, 1),
            LetterCount("N", 6, 1),
            LetterCount("R", 6, 1),
            LetterCount("D", 5, 2),
            LetterCount("L", 5, 2),
            LetterCount("O", 5, 2),
            LetterCount("S", 5, 2),
            LetterCount("T", 5, 2),
            LetterCount("B", 4, 3),
            LetterCount("I", 4, 3),
            LetterCount("K", 4, 3),
            LetterCount("F", 3, 3),
            LetterCount("G", 3, 3),
            LetterCount("M", 3, 3),
            LetterCount("U", 3, 3),
            LetterCount("V", 3, 3),
            LetterCount("H", 2, 4),
            LetterCount("J", 2, 4),
            LetterCount("P", 2, 4),
            LetterCount("Y", 2, 4),
            LetterCount("Æ", 2, 4),
            LetterCount("Ø", 2, 4),
            LetterCount("Å", 2, 4),
            LetterCount("C", 2, 8),
            LetterCount("X", 1, 8),
            LetterCount("Z", 1, 8),
        )

    /**
     * Letter tiles in the 22-letter set: letter, count and point value, blank tile first.
     */
    private fun createTileSetTwentyThree(): Array<LetterCount> =
        arrayOf(
            LetterCount(" ", 2, 0),
            LetterCount("A", 11, 1),
            LetterCount("I", 10, 1),
            LetterCount("E", 9, 1),
            LetterCount("R", 7, 1),
            LetterCount("T", 7, 1),
            LetterCount("N", 6, 1),
            LetterCount("U", 6, 1),
            LetterCount("C", 5, 1),
            LetterCount("O", 5, 1),
            LetterCount("S", 5, 1),
            LetterCount("L", 4, 1),
            LetterCount("D", 4, 2),
            LetterCount("P", 4, 2),
            LetterCount("M", 3, 4),
            LetterCount("F", 2, 8),
            LetterCount("V", 2, 8),
            LetterCount("B", 2, 9),
            LetterCount("G", 2, 9),
            LetterCount("H", 1, 10),
            LetterCount("J", 1, 10),
            LetterCount("X", 1, 10),
            LetterCount("Z", 1, 10),
        )

    /**
     * getLetterTable1() is daTiles(), that is norwegianTiles(); daTileMapCache runs this once.
     */
    private fun toNorwegianTileMap(): Map<String, LetterCount> = getLetterTable1().associateBy { it.letter }

    /**
     * getLetterTable2() is roH10Tiles(), so this keys the roH10TilesCache array, not the separate
     * norwegianTilesReduced() one; roH10TileMapCache runs it once.
     */
    private fun toNorwegianReducedTileMap(): Map<String, LetterCount> = getLetterTable2().associateBy { it.letter }

    /**
     * Norwegian letter tiles including W: letter, count and point value, blank tile first.
     */
    private fun buildNorwegianTilesAlt(): Array<LetterCount> =
        arrayOf(
            LetterCount(" ", 2, 0),
            LetterCount("A", 7, 1),
            LetterCount("E", 9, 1),
            LetterCount("N", 6, 1),
            LetterCount("R", 6, 1),
            LetterCount("D", 5, 2),
            LetterCount("L", 5, 2),
            LetterCount("O", 5, 2),
            LetterCount("S", 5, 2),
            LetterCount("T", 5, 2),
            LetterCount("B", 4, 3),
            LetterCount("F", 3, 3),
            LetterCount("G", 3, 3),
            LetterCount("I", 4, 3),
            LetterCount("K", 4, 3),
            LetterCount("M", 3, 3),
            LetterCount("U", 3, 3),
            LetterCount("V", 3, 3),
            LetterCount("H", 2, 4),
            LetterCount("J", 2, 4),
            LetterCount("P", 2, 4),
            LetterCount("Y", 2, 4),
            LetterCount("Æ", 2, 4),
            LetterCount("Ø", 2, 4),
            LetterCount("Å", 2, 4),
            LetterCount("C", 2, 8),
            LetterCount("W", 1, 8),
            LetterCount("X", 1, 8),
            LetterCount("Z", 1, 8),
        )

    /**
     * Alternative counts and point values for the 22-letter set, blank tile first.
     */
    private fun createTileSetTwentyThreeAlt(): Array<LetterCount> =
        arrayOf(
            LetterCount(" ", 2, 0),
            LetterCount("I", 11, 1),
            LetterCount("A", 10, 1),
            LetterCount("E", 9, 1),
            LetterCount("T", 7, 1),
            LetterCount("N", 6, 1),
            LetterCount("R", 6, 1),
            LetterCount("S", 6, 1),
            LetterCount("C", 5, 1),
            LetterCount("L", 5, 1),
            LetterCount("U", 5, 1),
            LetterCount("O", 5, 2),
            LetterCount("P", 4, 2),
            LetterCount("D", 4, 3),
            LetterCount("M", 3, 4),
            LetterCount("F", 2, 4),
            LetterCount("V", 2, 4),
            LetterCount("B", 2, 5),
            LetterCount("G", 2, 6),
            LetterCount("H", 1, 8),
            LetterCount("Z", 1, 8),
            LetterCount("J", 1, 10),
            LetterCount("X", 1, 10),
        )

    /**
     * getLetterTable3() is daWTiles(); daWTileMapCache runs this once.
     */
    private fun toAltTileMap(): Map<String, LetterCount> = getLetterTable3().associateBy { it.letter }

    /**
     * getLetterTable4() is roH8Tiles(); roH8TileMapCache runs this once.
     */
    private fun toAltReducedTileMap(): Map<String, LetterCount> = getLetterTable4().associateBy { it.letter }

    /**
     * English letter tiles in alphabetical order: letter, count and point value, blank tile last.
     */
    private fun buildEnglishTiles(): Array<LetterCount> =
        arrayOf(
            LetterCount("A", 9, 1),
            LetterCount("B", 2, 3),
            LetterCount("C", 2, 3),
            LetterCount("D", 4, 2),
            LetterCount("E", 12, 1),
            LetterCount("F", 2, 4),
            LetterCount("G", 3, 2),
            LetterCount("H", 2, 4),
            LetterCount("I", 9, 1),
            LetterCount("J", 1, 8),
            LetterCount("K", 1, 5),
            LetterCount("L", 4, 1),
            LetterCount("M", 2, 3),
            LetterCount("N", 6, 1),
            LetterCount("O", 8, 1),
            LetterCount("P", 2, 3),
            LetterCount("Q", 1, 10),
            LetterCount("R", 6, 1),
            LetterCount("S", 4, 1),
            LetterCount("T", 6, 1),
            LetterCount("U", 4, 1),
            LetterCount("V", 2, 4),
            LetterCount("W", 2, 4),
            LetterCount("X", 1, 8),
            LetterCount("Y", 2, 4),
            LetterCount("Z", 1, 10),
            LetterCount(" ", 2, 0),
        )

    /**
     * Russian letter tiles: letter, count and point value, blank tile first.
     * The "E" and "B" entries are Latin letters.
     */
    private fun buildRussianTiles(): Array<LetterCount> =
        arrayOf(
            LetterCount(" ", 2, 0),
            LetterCount("\u041e", 10, 1),
            LetterCount("\u0410", 8, 1),
            LetterCount("E", 8, 1),
            LetterCount("\u0418", 5, 1),
            LetterCount("\u041d", 5, 1),
            LetterCount("\u0420", 5, 1),
            LetterCount("\u0421", 5, 1),
            LetterCount("\u0422", 5, 1),
            LetterCount("B", 4, 1),
            LetterCount("\u0414", 4, 2),
            LetterCount("\u041a", 4, 2),
            LetterCount("\u041b", 4, 2),
            LetterCount("\u041f", 4, 2),
            LetterCount("\u0423", 4, 2),
            LetterCount("\u041c", 3, 2),
            LetterCount("\u0411", 2, 3),
            LetterCount("\u0413", 2, 3),
            LetterCount("\u042c", 2, 3),
            LetterCount("\u042f", 2, 3),
            LetterCount("\u00cb", 1, 3),
            LetterCount("\u042b", 2, 4),
            LetterCount("\u0419", 1, 4),
            LetterCount("\u0417", 2, 5),
            LetterCount("\u0416", 1, 5),
            LetterCount("\u0425", 1, 5),
            LetterCount("\u0426", 1, 5),
            LetterCount("\u0427", 1, 5),
            LetterCount("\u0428", 1, 8),
            LetterCount("\u042d", 1, 8),
            LetterCount("\u042e", 1, 8),
            LetterCount("\u0424", 1, 10),
            LetterCount("\u0429", 1, 10),
            LetterCount("\u042a", 1, 10),
        )

    /**
     * getLetterTable5() is enTiles(); lazyTileMapOne holds a reference to this function.
     */
    private fun toEnglishTileMap(): Map<String, LetterCount> = getLetterTable5().associateBy { it.letter }

    /**
     * getLetterTable6() is ruTiles(); lazyTileMapTwo holds a reference to this function.
     */
    private fun toEnglishReducedTileMap(): Map<String, LetterCount> = getLetterTable6().associateBy { it.letter }

    /**
     * Each tile table holds one LetterCount per letter: how many tiles of it the bag holds and what
     * each scores. Slot 0 is always the blank " ", with 2 tiles worth 0 points. The rest are ordered
     * by points ascending, then by count descending within equal points.
     */
    // Tile tables and letter lookup maps, each built on first use.
    private val lazyTableMapTwo: Lazy<Map<String, LetterCount>> = lazy { buildTileMapTwo() }
    private val lazyTableMapOne: Lazy<Map<String, LetterCount>> = lazy { buildTileMapOne() }
    /**
     * croatianLetters is typed Array<LetterCount?> but has no nulls. getTablesA() returns this
     * array as is, and hrTiles() runs requireNoNulls over its 31 entries on every call rather than
     * once.
     */
    private val lazyTablesA: Lazy<Array<LetterCount?>> = lazy { croatianLetters() }
    /**
     * buildTileMapThree keys getTablesA(); getTableMapC() and hrTileMap() return this map.
     */
    private val lazyTableMapThree: Lazy<Map<String, LetterCount>> = lazy { buildTileMapThree() }
    /**
     * hungarianTiles array for getTablesB(); huTiles() null-checks it on each call, and
     * buildTileMapFive keys the same array for huTileMapCache.
     */
    private val lazyTablesB: Lazy<Array<LetterCount?>> = lazy { hungarianTiles() }
    /**
     * turkishTiles array for getTablesD(); trTiles() null-checks it on each call, and
     * buildTileMapSix keys it for trTileMapCache.
     */
    private val lazyTablesD: Lazy<Array<LetterCount?>> = lazy { turkishTiles() }
    /**
     * swedishLetters array for getTablesC(); svTiles() null-checks it on each call.
     */
    private val lazyTablesC: Lazy<Array<LetterCount?>> = lazy { swedishLetters() }
    /**
     * buildTileMapFour keys getTablesC(); getTableMapD() and svTileMap() return this map.
     */
    private val lazyTableMapFour: Lazy<Map<String, LetterCount>> = lazy { buildTileMapFour() }

    /**
     * Builds the ET table: 28 entries, 102 tiles, which etTilesCache null-checks once. The named
     * arguments show the order every positional call in this object uses, letter then count then
     * points; swapping the two Int arguments still compiles, so such a mistake would only show in
     * the data.
     */
    private fun createTable28(): Array<LetterCount?> {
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
        // The stores must cover indices 0 through 27 with no gap: an unwritten index stays null
        // and fails the requireNoNulls in etTilesCache.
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
     * Builds the SK_100 table: 42 entries, 100 tiles, with X but neither Q nor W;
     * createTileSetTwentySix null-checks it once for lazyTileSetD.
     */
    private fun createTable42(): Array<LetterCount?> {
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
     * The first call builds lazyTableMapOne, and every later call returns that same map.
     */
    private fun getTableMapB(): Map<String, LetterCount> {
        return lazyTableMapOne.value
    }

    private fun getTableMapA(): Map<String, LetterCount> {
        return lazyTableMapTwo.value
    }

    // Maps each tile's letter to its tile, keeping the table order.
    private fun buildMapA(): Map<String, LetterCount> {
        // getTileSetA() already returns Array<LetterCount>, so the !! calls never throw;
        // associateBy keeps the array's order and, if a letter repeated, would keep its last
        // entry.
        val tiles = getTileSetA()
        return tiles.associateBy({ it!!.letter }, { it!! })
    }

    private fun buildMapB(): Map<String, LetterCount> {
        val tiles = getTileSetB()
        return tiles.associateBy({ it!!.letter }, { it!! })
    }

    /**
     * Returns the nullable-typed croatianLetters array; hrTiles() is the non-null view of it.
     */
    fun getTablesA(): Array<LetterCount?> {
        return lazyTablesA.value
    }

    /**
     * Returns the nullable-typed swedishLetters array; svTiles() is the non-null view of it.
     */
    fun getTablesC(): Array<LetterCount?> {
        return lazyTablesC.value
    }

    /**
     * Builds the FI table: 25 entries, 100 tiles. createTable26 repeats these entries with W
     * inserted before C; the two builders share no code, so a change here does not reach FI_W.
     */
    private fun createTable25(): Array<LetterCount?> {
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
     * Builds the SK_112 table: 44 entries, 112 tiles. Beyond createTable42's letters it has Q and
     * W, and several shared letters score differently, such as "Ť" at 4 points here against 7
     * there.
     */
    private fun createTable44(): Array<LetterCount?> {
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
        return lazyTableMapThree.value
    }

    private fun getTableMapD(): Map<String, LetterCount> {
        return lazyTableMapFour.value
    }

    private fun buildMapC(): Map<String, LetterCount> {
        val tiles = getTileSetC()
        return tiles.associateBy({ it!!.letter }, { it!! })
    }

    private fun buildMapD(): Map<String, LetterCount> {
        val tiles = getTileSetD()
        return tiles.associateBy({ it!!.letter }, { it!! })
    }

    /**
     * Returns the nullable-typed hungarianTiles array; huTiles() is the non-null view of it.
     */
    fun getTablesB(): Array<LetterCount?> {
        return lazyTablesB.value
    }

    /**
     * Returns the nullable-typed turkishTiles array; trTiles() is the non-null view of it.
     */
    fun getTablesD(): Array<LetterCount?> {
        return lazyTablesD.value
    }

    /**
     * Builds the FI_W table: createTable25's entries plus W (1 tile, 8 points) before C, so 26
     * entries and 101 tiles.
     */
    private fun createTable26(): Array<LetterCount?> {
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

    // Letter tile sets and letter-to-tile maps for each language, and the lazy caches behind them.

    private val itF8TilesCache = lazy { buildItF8Tiles() }
    /**
     * buildHuTileMap runs buildTileMapFive over getTablesB(); its keys include two-character tiles
     * such as "SZ", "GY" and "NY".
     */
    private val huTileMapCache = lazy { buildHuTileMap() }
    /**
     * indonesianTiles via buildIdTiles; idTiles() returns it.
     */
    private val idTilesCache = lazy { buildIdTiles() }
    /**
     * buildIdTileMap reads lazyIndexGamma through getTileLookup(), so this lazy and that one hold
     * the same map object, built once.
     */
    private val idTileMapCache = lazy { buildIdTileMap() }
    /**
     * buildTrTileMap runs buildTileMapSix over getTablesD().
     */
    private val trTileMapCache = lazy { buildTrTileMap() }
    /**
     * ukrainianTiles via buildUkTiles; ukTiles() returns it.
     */
    private val ukTilesCache = lazy { buildUkTiles() }
    /**
     * buildUkTileMap reads lazyIndexTwo through getTileLookupAlt(), so both lazies hold one map
     * object.
     */
    private val ukTileMapCache = lazy { buildUkTileMap() }
    private val isTilesCache = lazy { buildIsTiles() }
    private val isTileMapCache = lazy { buildIsTileMap() }

    /**
     * Builds the SL table for slTilesCache: 26 entries, 100 tiles.
     */
    private fun createSlovenianTiles(): Array<LetterCount> = arrayOf(
        LetterCount(" ", 2, 0),
        LetterCount("E", 11, 1),
        LetterCount("A", 10, 1),
        LetterCount("I", 9, 1),
        LetterCount("O", 8, 1),
        LetterCount("N", 7, 1),
        LetterCount("R", 6, 1),
        LetterCount("S", 6, 1),
        LetterCount("J", 4, 1),
        LetterCount("L", 4, 1),
        LetterCount("T", 4, 1),
        LetterCount("D", 4, 2),
        LetterCount("V", 4, 2),
        LetterCount("K", 3, 3),
        LetterCount("M", 2, 3),
        LetterCount("P", 2, 3),
        LetterCount("U", 2, 3),
        LetterCount("B", 2, 4),
        LetterCount("G", 2, 4),
        LetterCount("Z", 2, 4),
        LetterCount("\u010c", 1, 5),
        LetterCount("H", 1, 5),
        LetterCount("\u0160", 1, 6),
        LetterCount("C", 1, 8),
        LetterCount("F", 1, 10),
        LetterCount("\u017d", 1, 10)
    )

    private fun huTileMap(): Map<String, LetterCount> = huTileMapCache.value

    private fun trTileMap(): Map<String, LetterCount> = trTileMapCache.value

    /**
     * frTileMapCache runs this once; frTiles() keeps the blank last, yet the map keys it " " like
     * any other tile.
     */
    private fun buildFrTileMap(): Map<String, LetterCount> =
        frTiles().associateBy { it.letter }

    /**
     * esK10TileMapCache runs this once.
     */
    private fun buildEsK10TileMap(): Map<String, LetterCount> =
        esK10Tiles().associateBy { it.letter }

    /**
     * Public accessor for the cached indonesianTiles array; lazyIndexGamma keys this same array.
     */
    fun idTiles(): Array<LetterCount> = idTilesCache.value

    /**
     * A when expression with no else branch, so the compiler requires a branch for each Language
     * value; a new value needs one here and in tileMapFor. Most branches return a cached array
     * shared with every caller, while HR, HU, SV and TR run requireNoNulls on each call, and
     * IT_G8, IT_F8, IS and ZSM give empty arrays. Example: SK_112 goes sk112Tiles() →
     * getTileSetB() → lazyTileSetB → createTable44, 44 entries.
     */
    fun tilesFor(lang: Language): Array<LetterCount> = when (lang) {
        Language.AF -> afTiles()
        Language.AR -> arTiles()
        // AR_110 and AR are different tables: buildArabicTiles with 43 entries, and
        // buildArabicPresentationTiles with 33.
        Language.AR_110 -> ar110Tiles()
        Language.FR -> frTiles()
        Language.HR -> hrTiles()
        Language.EN -> enTiles()
        Language.DE_102 -> de102Tiles()
        Language.DE_119 -> de119Tiles()
        // The four ES branches differ in multi-letter keys: ES has CH, LL and RR, ES_K10 has none,
        // ES_LA has CH and LL, and ES_NA has LL and RR.
        Language.ES -> esTiles()
        Language.ES_K10 -> esK10Tiles()
        Language.ES_LA -> esLaTiles()
        Language.ES_NA -> esNaTiles()
        Language.EL -> elTiles()
        Language.ID -> idTiles()
        Language.IS -> isTiles()
        Language.IT_G8 -> itG8Tiles()
        Language.IT_F8 -> itF8Tiles()
        Language.LT -> ltTiles()
        Language.LV -> lvTiles()
        Language.HU -> huTiles()
        Language.ZSM -> zsmTiles()
        Language.NL -> nlTiles()
        Language.NL_IJ -> nlIjTiles()
        Language.NL_ORIGINAL -> nlOriginalTiles()
        Language.PL_F1 -> plF1Tiles()
        Language.PL_F2 -> plF2Tiles()
        Language.PT -> ptTiles()
        Language.TR -> trTiles()
        // DA reads buildNorwegianTiles (100 tiles); DA_W reads buildNorwegianTilesAlt, the same
        // entries plus one W tile, so 101.
        Language.DA -> daTiles()
        Language.DA_W -> daWTiles()
        // RO_H8 and RO_H10 differ in H's points, 8 against 10, and in several other counts and
        // point values; both total 100 tiles.
        Language.RO_H8 -> roH8Tiles()
        Language.RO_H10 -> roH10Tiles()
        // SK_100 is createTable42 (42 entries, 100 tiles); SK_112 is createTable44 (44 entries,
        // 112 tiles).
        Language.SK_100 -> sk100Tiles()
        Language.SK_112 -> sk112Tiles()
        Language.SL -> slTiles()
        // CS_X is buildTileSetD, with X and no CH; CS_CH is buildTileSetB, with CH and no X.
        Language.CS_X -> csXTiles()
        Language.CS_CH -> csChTiles()
        Language.SV -> svTiles()
        Language.RU -> ruTiles()
        Language.MG -> mgTiles()
        // FI is createTable25; FI_W is createTable26, the same entries plus W.
        Language.FI -> fiTiles()
        Language.FI_W -> fiWTiles()
        // NO reads buildLatinAltTiles, not buildNorwegianTiles, which DA uses.
        Language.NO -> noTiles()
        Language.BG -> bgTiles()
        Language.ET -> etTiles()
        Language.UK -> ukTiles()
    }

    /**
     * Builds the FR table for frTilesCache: 27 entries, 102 tiles, alphabetical, with the blank at
     * index 26 rather than index 0.
     */
    private fun createFrenchTiles(): Array<LetterCount> = arrayOf(
        LetterCount("A", 9, 1),
        LetterCount("B", 2, 3),
        LetterCount("C", 2, 3),
        LetterCount("D", 3, 2),
        LetterCount("E", 15, 1),
        LetterCount("F", 2, 4),
        LetterCount("G", 2, 2),
        LetterCount("H", 2, 4),
        LetterCount("I", 8, 1),
        LetterCount("J", 1, 8),
        LetterCount("K", 1, 10),
        LetterCount("L", 5, 1),
        LetterCount("M", 3, 2),
        LetterCount("N", 6, 1),
        LetterCount("O", 6, 1),
        LetterCount("P", 2, 3),
        LetterCount("Q", 1, 8),
        LetterCount("R", 6, 1),
        LetterCount("S", 6, 1),
        LetterCount("T", 6, 1),
        LetterCount("U", 6, 1),
        LetterCount("V", 2, 4),
        LetterCount("W", 1, 10),
        LetterCount("X", 1, 10),
        LetterCount("Y", 1, 10),
        LetterCount("Z", 1, 10),
        LetterCount(" ", 2, 0)
    )

    /**
     * Builds the ES_K10 table for esK10TilesCache: 27 entries, 100 tiles, no multi-letter keys,
     * and K worth 10 points.
     */
    private fun createSpanishTiles(): Array<LetterCount> = arrayOf(
        LetterCount(" ", 2, 0),
        LetterCount("A", 12, 1),
        LetterCount("E", 12, 1),
        LetterCount("O", 9, 1),
        LetterCount("I", 6, 1),
        LetterCount("R", 6, 1),
        LetterCount("S", 6, 1),
        LetterCount("N", 5, 1),
        LetterCount("U", 5, 1),
        LetterCount("T", 4, 1),
        LetterCount("D", 5, 2),
        LetterCount("L", 5, 2),
        LetterCount("G", 2, 2),
        LetterCount("C", 4, 3),
        LetterCount("B", 2, 3),
        LetterCount("P", 2, 3),
        LetterCount("M", 2, 3),
        LetterCount("H", 2, 4),
        LetterCount("V", 1, 4),
        LetterCount("F", 1, 4),
        LetterCount("Y", 1, 4),
        LetterCount("Q", 1, 5),
        LetterCount("J", 1, 8),
        LetterCount("\u00d1", 1, 8),
        LetterCount("X", 1, 8),
        LetterCount("K", 1, 10),
        LetterCount("Z", 1, 10)
    )

    private fun idTileMap(): Map<String, LetterCount> = idTileMapCache.value

    /**
     * Mirrors tilesFor branch by branch. Each map keys its table's entries by letter in table
     * order, so its size equals the table's when letters are distinct. Example:
     * tileMapFor(Language.NL_IJ)["IJ"] gives the entry with 2 tiles and 4 points, while get on a
     * missing key, such as any key on the empty IT_G8 map, gives null.
     */
    fun tileMapFor(lang: Language): Map<String, LetterCount> = when (lang) {
        Language.AF -> afTileMap()
        Language.AR -> arTileMap()
        Language.AR_110 -> ar110TileMap()
        Language.FR -> frTileMap()
        Language.HR -> hrTileMap()
        // EN goes through getTileMapOne() and lazyTileMapOne, not a join cache.
        Language.EN -> enTileMap()
        Language.DE_102 -> de102TileMap()
        Language.DE_119 -> de119TileMap()
        Language.ES -> esTileMap()
        Language.ES_K10 -> esK10TileMap()
        Language.ES_LA -> esLaTileMap()
        Language.ES_NA -> esNaTileMap()
        Language.EL -> elTileMap()
        Language.ID -> idTileMap()
        Language.IS -> isTileMap()
        Language.IT_G8 -> itG8TileMap()
        Language.IT_F8 -> itF8TileMap()
        Language.LT -> ltTileMap()
        Language.LV -> lvTileMap()
        // HU and TR use the capacity-sized LinkedHashMap builders; the other branches use
        // associateBy or read an existing map.
        Language.HU -> huTileMap()
        Language.ZSM -> zsmTileMap()
        Language.NL -> nlTileMap()
        Language.NL_IJ -> nlIjTileMap()
        Language.NL_ORIGINAL -> nlOriginalTileMap()
        Language.PL_F1 -> plF1TileMap()
        Language.PL_F2 -> plF2TileMap()
        Language.PT -> ptTileMap()
        Language.TR -> trTileMap()
        Language.DA -> daTileMap()
        Language.DA_W -> daWTileMap()
        Language.RO_H8 -> roH8TileMap()
        Language.RO_H10 -> roH10TileMap()
        Language.SK_100 -> sk100TileMap()
        Language.SK_112 -> sk112TileMap()
        Language.SL -> slTileMap()
        Language.CS_X -> csXTileMap()
        Language.CS_CH -> csChTileMap()
        Language.SV -> svTileMap()
        // RU goes through getTileMapTwo() and lazyTileMapTwo.
        Language.RU -> ruTileMap()
        Language.MG -> mgTileMap()
        Language.FI -> fiTileMap()
        Language.FI_W -> fiWTileMap()
        Language.NO -> noTileMap()
        Language.BG -> bgTileMap()
        Language.ET -> etTileMap()
        Language.UK -> ukTileMap()
    }

    /**
     * de102TileMapCache runs this once.
     */
    private fun buildDe102TileMap(): Map<String, LetterCount> =
        de102Tiles().associateBy { it.letter }

    /**
     * esLaTileMapCache runs this once; its keys include "CH" and "LL".
     */
    private fun buildEsLaTileMap(): Map<String, LetterCount> =
        esLaTiles().associateBy { it.letter }

    fun isTiles(): Array<LetterCount> = isTilesCache.value

    /** Sums the points of the given tiles; a null collection counts as zero. */
    fun totalPoints(tiles: Collection<LetterCount>?): Int {
        // Adds each entry's points once, ignoring its count: for A (9 tiles, 1 point) and Q (1
        // tile, 10 points) the result is 11, not 19. Null and empty input both give 0, and the Int
        // sum wraps on overflow instead of throwing.
        var total = 0
        if (tiles != null) {
            for (tile in tiles) {
                total += tile.points
            }
        }
        return total
    }

    /**
     * Builds the DE_102 table for de102TilesCache: 30 entries, 102 tiles.
     */
    private fun createGermanTiles(): Array<LetterCount> = arrayOf(
        LetterCount(" ", 2, 0),
        LetterCount("E", 15, 1),
        LetterCount("N", 9, 1),
        LetterCount("S", 7, 1),
        LetterCount("I", 6, 1),
        LetterCount("R", 6, 1),
        LetterCount("T", 6, 1),
        LetterCount("U", 6, 1),
        LetterCount("A", 5, 1),
        LetterCount("D", 4, 1),
        LetterCount("H", 4, 2),
        LetterCount("G", 3, 2),
        LetterCount("L", 3, 2),
        LetterCount("O", 3, 2),
        LetterCount("M", 4, 3),
        LetterCount("B", 2, 3),
        LetterCount("W", 1, 3),
        LetterCount("Z", 1, 3),
        LetterCount("C", 2, 4),
        LetterCount("F", 2, 4),
        LetterCount("K", 2, 4),
        LetterCount("P", 1, 4),
        LetterCount("\u00c4", 1, 6),
        LetterCount("J", 1, 6),
        LetterCount("\u00dc", 1, 6),
        LetterCount("V", 1, 6),
        LetterCount("\u00d6", 1, 8),
        LetterCount("X", 1, 8),
        LetterCount("Q", 1, 10),
        LetterCount("Y", 1, 10)
    )

    /**
     * Builds the ES_LA table for esLaTilesCache: 29 entries, 108 tiles; "CH" (4 tiles, 4 points)
     * and "LL" (3 tiles, 4 points) are single keys.
     */
    private fun createSpanishDigraphTiles(): Array<LetterCount> = arrayOf(
        LetterCount(" ", 2, 0),
        LetterCount("E", 12, 1),
        LetterCount("A", 9, 1),
        LetterCount("I", 9, 1),
        LetterCount("O", 8, 1),
        LetterCount("N", 6, 1),
        LetterCount("R", 6, 1),
        LetterCount("T", 6, 1),
        LetterCount("L", 4, 1),
        LetterCount("S", 4, 1),
        LetterCount("U", 4, 1),
        LetterCount("\u00d1", 3, 1),
        LetterCount("D", 4, 2),
        LetterCount("G", 3, 2),
        LetterCount("B", 2, 2),
        LetterCount("C", 2, 3),
        LetterCount("M", 2, 3),
        LetterCount("P", 2, 3),
        LetterCount("CH", 4, 4),
        LetterCount("LL", 3, 4),
        LetterCount("F", 2, 4),
        LetterCount("H", 2, 4),
        LetterCount("V", 2, 4),
        LetterCount("Y", 2, 4),
        LetterCount("K", 1, 5),
        LetterCount("J", 1, 8),
        LetterCount("X", 1, 8),
        LetterCount("Q", 1, 10),
        LetterCount("Z", 1, 10)
    )

    private fun isTileMap(): Map<String, LetterCount> = isTileMapCache.value

    /**
     * Public accessor for the cached ukrainianTiles array; lazyIndexTwo keys this same array.
     */
    fun ukTiles(): Array<LetterCount> = ukTilesCache.value

    /**
     * de119TileMapCache runs this once over the null-checked germanLetters array.
     */
    private fun buildDe119TileMap(): Map<String, LetterCount> =
        de119Tiles().associateBy { it.letter }

    /**
     * esNaTileMapCache runs this once; its keys include "LL" and "RR".
     */
    private fun buildEsNaTileMap(): Map<String, LetterCount> =
        esNaTiles().associateBy { it.letter }

    fun itF8Tiles(): Array<LetterCount> = itF8TilesCache.value

    private fun ukTileMap(): Map<String, LetterCount> = ukTileMapCache.value

    /**
     * createTableThree for tilesOne. lazyTableThree runs the same builder again for
     * getCachedTiles(), so tilesOne and mgTiles() are two arrays with equal contents.
     */
    private val lazyTableSmallS: Lazy<Array<LetterCount>> = lazy { createTableThree() }
    private val lazyTableSmallT = lazy { indexFourthTable() }
    private val lazyTableSmallV: Lazy<Map<String, LetterCount?>> = lazy { indexThirdTable() }
    /**
     * createTableOne for tilesTwo and ltTiles().
     */
    private val lazyTableSmallW: Lazy<Array<LetterCount>> = lazy { createTableOne() }
    private val lazyTableSmallX = lazy { indexFifthTable() }
    /**
     * createTableTwo for tilesThree and lvTiles().
     */
    private val lazyTableSmallY: Lazy<Array<LetterCount>> = lazy { createTableTwo() }
    private val lazyTableLargeS = lazy { basicLetters() }
    private val lazyTableLargeT = lazy { indexSecondTable() }

    /**
     * Getter-only, like the three below: each read goes to the lazy's value, so these store
     * nothing and return the one cached array.
     */
    val tilesOne: Array<LetterCount> get() = lazyTableSmallS.value
    val tilesTwo: Array<LetterCount> get() = lazyTableSmallW.value
    val tilesThree: Array<LetterCount> get() = lazyTableSmallY.value
    val tilesFour: Array<LetterCount?> get() = lazyTableLargeS.value

    /**
     * Builds the DE_119 table: 30 entries, 119 tiles, all non-null though typed
     * Array<LetterCount?>; de119TilesCache runs requireNoNulls on it once.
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
     * Builds the ES_NA table: 30 entries, 104 tiles, with "LL" and "RR" as single keys;
     * esNaTilesCache null-checks it once.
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
     * Builds the ES table: 29 entries, 100 tiles, with "CH", "LL" and "RR" as single keys;
     * esTilesCache null-checks it once.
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

    /**
     * Builds the HR table held by lazyTablesA: 31 entries, 103 tiles. "LJ", "NJ" and the
     * two-character key starting with D are single tiles, distinct from their letters.
     */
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
     * Builds the SV table held by lazyTablesC: 28 entries, 100 tiles.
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
        val capacity = ((arr.size / 0.75f) + 1f).toInt().coerceAtLeast(16)
        val map = LinkedHashMap<String, LetterCount>(capacity)
        for (lc in arr) {
            map[lc!!.letter] = lc
        }
        return map
    }

    private fun buildTileMapTwo(): Map<String, LetterCount> {
        val arr = set4
        val capacity = ((arr.size / 0.75f) + 1f).toInt().coerceAtLeast(16)
        val map = LinkedHashMap<String, LetterCount>(capacity)
        for (lc in arr) {
            map[lc!!.letter] = lc
        }
        return map
    }

    /**
     * Hand-written associateBy over getTablesA() for lazyTableMapThree, which hrTileMap() returns.
     */
    private fun buildTileMapThree(): Map<String, LetterCount> {
        val arr = getTablesA()
        // Sizes the map so all entries fit under the default 0.75 load factor: the 31
        // croatianLetters entries give 31 / 0.75 + 1 = 42.33, truncated to 42. The floor of 16
        // only applies to tables of 11 entries or fewer, since 11 / 0.75 + 1 = 15.67.
        val capacity = ((arr.size / 0.75f) + 1f).toInt().coerceAtLeast(16)
        val map = LinkedHashMap<String, LetterCount>(capacity)
        for (lc in arr) {
            // !! throws NullPointerException on a null slot, failing the whole build; a repeated
            // letter would replace the earlier value but keep its first position, since
            // LinkedHashMap keeps insertion order when a key is re-inserted.
            map[lc!!.letter] = lc
        }
        return map
    }

    /**
     * Same build over getTablesC(): 28 swedishLetters entries give 28 / 0.75 + 1 = 38.33, so
     * capacity 38; lazyTableMapFour caches the result.
     */
    private fun buildTileMapFour(): Map<String, LetterCount> {
        val arr = getTablesC()
        val capacity = ((arr.size / 0.75f) + 1f).toInt().coerceAtLeast(16)
        val map = LinkedHashMap<String, LetterCount>(capacity)
        for (lc in arr) {
            map[lc!!.letter] = lc
        }
        return map
    }

    /**
     * Same build over getTablesB(): 39 hungarianTiles entries give 39 / 0.75 + 1 = 53;
     * huTileMapCache caches the result through buildHuTileMap.
     */
    private fun buildTileMapFive(): Map<String, LetterCount> {
        val arr = getTablesB()
        val capacity = ((arr.size / 0.75f) + 1f).toInt().coerceAtLeast(16)
        val map = LinkedHashMap<String, LetterCount>(capacity)
        for (lc in arr) {
            map[lc!!.letter] = lc
        }
        return map
    }

    /**
     * Same build over getTablesD(): 30 turkishTiles entries give 30 / 0.75 + 1 = 41;
     * trTileMapCache caches the result through buildTrTileMap.
     */
    private fun buildTileMapSix(): Map<String, LetterCount> {
        val arr = getTablesD()
        val capacity = ((arr.size / 0.75f) + 1f).toInt().coerceAtLeast(16)
        val map = LinkedHashMap<String, LetterCount>(capacity)
        for (lc in arr) {
            map[lc!!.letter] = lc
        }
        return map
    }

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


    // Letter tile sets for several languages (letter, number of tiles, points),
    // with lookup maps by letter and cached tile arrays.
    private val lazyIndexGamma: Lazy<Map<String, LetterCount>> = lazy { buildIndexGamma() }
    /**
     * UK map: buildIndexTwo → indexSecondTileSet → getUkrainianTiles → ukTiles(), so it keys the
     * ukTilesCache array; lazyIndexGamma above does the same for ID through idTiles().
     */
    private val lazyIndexTwo: Lazy<Map<String, LetterCount>> = lazy { buildIndexTwo() }
    /**
     * Second lazy over createTableThree; getCachedTiles() and mgTiles() read this one, not
     * lazyTableSmallS.
     */
    private val lazyTableThree: Lazy<Array<LetterCount>> = lazy { createTableThree() }

    /**
     * Builds the ID table for idTilesCache: 25 entries, 100 tiles.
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

    private fun turkishTiles(): Array<LetterCount?> = arrayOf(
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
     * Builds the HU table held by lazyTablesB: 39 entries, 100 tiles. "SZ", "GY", "NY", "CS",
     * "LY", "ZS" and "TY" are single tiles, distinct from the letters they are written with.
     */
    private fun hungarianTiles(): Array<LetterCount?> = arrayOf(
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
     * buildIdTileMap calls this, so idTileMapCache and lazyIndexGamma share one map.
     */
    private fun getTileLookup(): Map<String, LetterCount> {
        return lazyIndexGamma.value
    }

    /**
     * Builder of lazyIndexGamma via buildIndexGamma; it keys idTiles().
     */
    private fun indexFirstTileSet(): Map<String, LetterCount> {
        val tiles = getIndonesianTiles()
        return tiles.associateBy { it.letter }
    }

    /**
     * buildUkTileMap calls this, so ukTileMapCache and lazyIndexTwo share one map.
     */
    private fun getTileLookupAlt(): Map<String, LetterCount> {
        return lazyIndexTwo.value
    }

    private fun indexSecondTileSet(): Map<String, LetterCount> {
        val tiles = getUkrainianTiles()
        return tiles.associateBy { it.letter }
    }

    /**
     * mgTiles() and buildCachedTilesMap both read this, so the MG array and map share one
     * createTableThree array.
     */
    fun getCachedTiles(): Array<LetterCount> {
        return lazyTableThree.value
    }

    // ---- Joins ----
    // getTiles and getTileMap name one accessor per language, and several sections above read
    // tables or builders under names that no section declares. Each join below gives such a name
    // the table whose letters and counts are that language's (or, for the name of a builder or
    // table, the one its section pairs it with).

    private val afTilesCache = lazy { createTableFive() }
    /**
     * Reads afTiles(), so building the AF map first also builds afTilesCache; the map's values are
     * the same LetterCount objects as the array's.
     */
    private val afTileMapCache = lazy { afTiles().associateBy { it.letter } }
    /**
     * AR reads buildArabicPresentationTiles; AR_110 below reads buildArabicTiles.
     */
    private val arTilesCache = lazy { buildArabicPresentationTiles() }
    private val arTileMapCache = lazy { buildArabicPresentationTileMap() }
    private val ar110TilesCache = lazy { buildArabicTiles() }
    private val ar110TileMapCache = lazy { buildArabicTileMap() }
    /**
     * daTiles() is norwegianTiles(), so the DA array lives in norwegianTilesLazy and only its map
     * is cached here.
     */
    private val daTileMapCache = lazy { toNorwegianTileMap() }
    /**
     * buildNorwegianTilesAlt is buildNorwegianTiles plus one W tile worth 8, with A listed before
     * E and F, G before I: 29 entries, 101 tiles.
     */
    private val daWTilesCache = lazy { buildNorwegianTilesAlt() }
    private val daWTileMapCache = lazy { toAltTileMap() }
    private val de102TilesCache = lazy { createGermanTiles() }
    private val de102TileMapCache = lazy { buildDe102TileMap() }
    /**
     * Declaration order among these caches does not matter: object initialization only creates the
     * Lazy holders, and each builder runs at its first read, when every field already exists. Here
     * the map cache comes before de119TilesCache, which it reads.
     */
    private val de119TileMapCache = lazy { buildDe119TileMap() }
    /**
     * buildEnglishTiles: 27 entries, alphabetical, blank last, 100 tiles.
     */
    private val enTilesCache = lazy { buildEnglishTiles() }
    private val esTileMapCache = lazy { esTiles().associateBy { it.letter } }
    /**
     * ES_K10 reads createSpanishTiles, while ES and ES_NA read spanishDigraphLetters and
     * spanishLetters below.
     */
    private val esK10TilesCache = lazy { createSpanishTiles() }
    private val esK10TileMapCache = lazy { buildEsK10TileMap() }
    private val esLaTilesCache = lazy { createSpanishDigraphTiles() }
    private val esLaTileMapCache = lazy { buildEsLaTileMap() }
    private val esNaTileMapCache = lazy { buildEsNaTileMap() }
    private val etTileMapCache = lazy { etTiles().associateBy { it.letter } }
    /**
     * FR table, with the blank last.
     */
    private val frTilesCache = lazy { createFrenchTiles() }
    private val frTileMapCache = lazy { buildFrTileMap() }
    /**
     * Keys tilesThree, the createTableTwo array.
     */
    private val lvTileMapCache = lazy { lvTiles().associateBy { it.letter } }
    /**
     * Keys tilesTwo, the createTableOne array.
     */
    private val ltTileMapCache = lazy { ltTiles().associateBy { it.letter } }
    /**
     * buildCachedTilesMap keys getCachedTiles(), the lazyTableThree array.
     */
    private val mgTileMapCache = lazy { buildCachedTilesMap() }
    private val nlTilesCache = lazy { buildLatinTiles() }
    private val nlTileMapCache = lazy { buildLatinTileMap() }
    /**
     * createTableFour, the table with the "IJ" key.
     */
    private val nlIjTilesCache = lazy { createTableFour() }
    private val nlIjTileMapCache = lazy { nlIjTiles().associateBy { it.letter } }
    private val nlOriginalTilesCache = lazy { createTableSix() }
    private val nlOriginalTileMapCache = lazy { nlOriginalTiles().associateBy { it.letter } }
    /**
     * NO reads buildLatinAltTiles.
     */
    private val noTilesCache = lazy { buildLatinAltTiles() }
    private val noTileMapCache = lazy { buildLatinAltTileMap() }
    /**
     * buildTileMapE keys ptTiles(), including the blank with count 3.
     */
    private val ptTileMapCache = lazy { buildTileMapE() }
    /**
     * createTileSetTwentyThreeAlt scores H at 8; roH10TilesCache's createTileSetTwentyThree scores
     * it at 10.
     */
    private val roH8TilesCache = lazy { createTileSetTwentyThreeAlt() }
    private val roH8TileMapCache = lazy { toAltReducedTileMap() }
    private val roH10TilesCache = lazy { createTileSetTwentyThree() }
    private val roH10TileMapCache = lazy { toNorwegianReducedTileMap() }
    /**
     * buildRussianTiles: 34 entries, 104 tiles; its map comes from lazyTileMapTwo, not a cache
     * here.
     */
    private val ruTilesCache = lazy { buildRussianTiles() }
    private val slTilesCache = lazy { createSlovenianTiles() }
    private val slTileMapCache = lazy { slTiles().associateBy { it.letter } }
    /**
     * buildCyrillicTileMap keys bgTiles(), the cyrillicTableLazy array.
     */
    private val bgTileMapCache = lazy { buildCyrillicTileMap() }
    private val elTileMapCache = lazy { buildSigmaTileMap() }
    /**
     * requireNoNulls runs once inside the lazy, so de119Tiles() pays the check only on its first
     * read; hrTiles(), huTiles(), svTiles() and trTiles() check on every call instead.
     */
    private val de119TilesCache = lazy { germanLetters().requireNoNulls() }
    /**
     * Same pattern for ES, ES_NA, ET and EL: nullable-typed builders checked once inside the lazy.
     */
    private val esTilesCache = lazy { spanishDigraphLetters().requireNoNulls() }
    private val esNaTilesCache = lazy { spanishLetters().requireNoNulls() }
    private val etTilesCache = lazy { createTable28().requireNoNulls() }
    private val elTilesCache = lazy { greekLetters().requireNoNulls() }
    // No section holds a table for Italian (IT_G8, IT_F8), Icelandic (IS) or Malay (ZSM): these
    // give an empty table.
    private val itG8TilesCache = lazy { emptyArray<LetterCount>() }
    private val itG8TileMapCache = lazy { itG8Tiles().associateBy { it.letter } }
    private val itF8TileMapCache = lazy { itF8Tiles().associateBy { it.letter } }
    private val zsmTilesCache = lazy { emptyArray<LetterCount>() }
    private val zsmTileMapCache = lazy { zsmTiles().associateBy { it.letter } }

    /**
     * Public accessors hand out the cached arrays themselves. Storing into an element changes what
     * every later call of that accessor returns, while a map already built keeps its old entry for
     * that letter.
     */
    fun afTiles(): Array<LetterCount> = afTilesCache.value
    private fun afTileMap(): Map<String, LetterCount> = afTileMapCache.value
    fun arTiles(): Array<LetterCount> = arTilesCache.value
    private fun arTileMap(): Map<String, LetterCount> = arTileMapCache.value
    fun ar110Tiles(): Array<LetterCount> = ar110TilesCache.value
    private fun ar110TileMap(): Map<String, LetterCount> = ar110TileMapCache.value
    /**
     * CS_X shares the tileSetD array.
     */
    fun csXTiles(): Array<LetterCount> = tileSetD()
    private fun csXTileMap(): Map<String, LetterCount> = tileMapD()
    /**
     * CS_CH shares the tileSetB array.
     */
    fun csChTiles(): Array<LetterCount> = tileSetB()
    private fun csChTileMap(): Map<String, LetterCount> = tileMapB()
    fun daTiles(): Array<LetterCount> = norwegianTiles()
    private fun daTileMap(): Map<String, LetterCount> = daTileMapCache.value
    fun daWTiles(): Array<LetterCount> = daWTilesCache.value
    private fun daWTileMap(): Map<String, LetterCount> = daWTileMapCache.value
    fun de102Tiles(): Array<LetterCount> = de102TilesCache.value
    private fun de102TileMap(): Map<String, LetterCount> = de102TileMapCache.value
    fun de119Tiles(): Array<LetterCount> = de119TilesCache.value
    private fun de119TileMap(): Map<String, LetterCount> = de119TileMapCache.value
    fun enTiles(): Array<LetterCount> = enTilesCache.value
    /**
     * The EN map comes from lazyTileMapOne.
     */
    private fun enTileMap(): Map<String, LetterCount> = getTileMapOne()
    fun esTiles(): Array<LetterCount> = esTilesCache.value
    private fun esTileMap(): Map<String, LetterCount> = esTileMapCache.value
    fun esK10Tiles(): Array<LetterCount> = esK10TilesCache.value
    private fun esK10TileMap(): Map<String, LetterCount> = esK10TileMapCache.value
    fun esLaTiles(): Array<LetterCount> = esLaTilesCache.value
    private fun esLaTileMap(): Map<String, LetterCount> = esLaTileMapCache.value
    fun esNaTiles(): Array<LetterCount> = esNaTilesCache.value
    private fun esNaTileMap(): Map<String, LetterCount> = esNaTileMapCache.value
    fun etTiles(): Array<LetterCount> = etTilesCache.value
    private fun etTileMap(): Map<String, LetterCount> = etTileMapCache.value
    fun frTiles(): Array<LetterCount> = frTilesCache.value
    private fun frTileMap(): Map<String, LetterCount> = frTileMapCache.value
    /**
     * Runs requireNoNulls over all 31 entries on each call and throws IllegalArgumentException on
     * a null; the array returned is the one lazyTablesA caches.
     */
    fun hrTiles(): Array<LetterCount> = getTablesA().requireNoNulls()
    private fun hrTileMap(): Map<String, LetterCount> = getTableMapC()
    fun itG8Tiles(): Array<LetterCount> = itG8TilesCache.value
    private fun itG8TileMap(): Map<String, LetterCount> = itG8TileMapCache.value
    private fun itF8TileMap(): Map<String, LetterCount> = itF8TileMapCache.value
    /**
     * Shares the createTableOne array with tilesTwo.
     */
    fun ltTiles(): Array<LetterCount> = tilesTwo
    private fun ltTileMap(): Map<String, LetterCount> = ltTileMapCache.value
    /**
     * Shares the createTableTwo array with tilesThree.
     */
    fun lvTiles(): Array<LetterCount> = tilesThree
    private fun lvTileMap(): Map<String, LetterCount> = lvTileMapCache.value
    /**
     * Null-checks the 39 hungarianTiles entries on each call.
     */
    fun huTiles(): Array<LetterCount> = getTablesB().requireNoNulls()
    /**
     * Shares the lazyTableThree array with getCachedTiles().
     */
    fun mgTiles(): Array<LetterCount> = getCachedTiles()
    private fun mgTileMap(): Map<String, LetterCount> = mgTileMapCache.value
    fun zsmTiles(): Array<LetterCount> = zsmTilesCache.value
    private fun zsmTileMap(): Map<String, LetterCount> = zsmTileMapCache.value
    fun nlTiles(): Array<LetterCount> = nlTilesCache.value
    private fun nlTileMap(): Map<String, LetterCount> = nlTileMapCache.value
    fun nlIjTiles(): Array<LetterCount> = nlIjTilesCache.value
    private fun nlIjTileMap(): Map<String, LetterCount> = nlIjTileMapCache.value
    fun nlOriginalTiles(): Array<LetterCount> = nlOriginalTilesCache.value
    private fun nlOriginalTileMap(): Map<String, LetterCount> = nlOriginalTileMapCache.value
    fun noTiles(): Array<LetterCount> = noTilesCache.value
    private fun noTileMap(): Map<String, LetterCount> = noTileMapCache.value
    /**
     * PL_F1 and PL_F2 share the tileSetA and tileSetC arrays.
     */
    fun plF1Tiles(): Array<LetterCount> = tileSetA()
    private fun plF1TileMap(): Map<String, LetterCount> = tileMapA()
    fun plF2Tiles(): Array<LetterCount> = tileSetC()
    private fun plF2TileMap(): Map<String, LetterCount> = tileMapC()
    /**
     * Shares the tileSetE array, whose blank has count 3.
     */
    fun ptTiles(): Array<LetterCount> = tileSetE()
    private fun ptTileMap(): Map<String, LetterCount> = ptTileMapCache.value
    fun roH8Tiles(): Array<LetterCount> = roH8TilesCache.value
    private fun roH8TileMap(): Map<String, LetterCount> = roH8TileMapCache.value
    fun roH10Tiles(): Array<LetterCount> = roH10TilesCache.value
    private fun roH10TileMap(): Map<String, LetterCount> = roH10TileMapCache.value
    /**
     * SK_100 shares lazyTileSetD's array; SK_112 below shares lazyTileSetB's.
     */
    fun sk100Tiles(): Array<LetterCount> = getTileSetD()
    private fun sk100TileMap(): Map<String, LetterCount> = getTileMapSix()
    fun sk112Tiles(): Array<LetterCount> = getTileSetB()
    private fun sk112TileMap(): Map<String, LetterCount> = getTileMapFour()
    fun slTiles(): Array<LetterCount> = slTilesCache.value
    private fun slTileMap(): Map<String, LetterCount> = slTileMapCache.value
    /**
     * FI_W shares lazyTileSetC's array; FI below shares lazyTileSetA's.
     */
    fun fiWTiles(): Array<LetterCount> = getTileSetC()
    private fun fiWTileMap(): Map<String, LetterCount> = getTileMapFive()
    fun fiTiles(): Array<LetterCount> = getTileSetA()
    private fun fiTileMap(): Map<String, LetterCount> = getTileMapThree()
    /**
     * Null-checks the 28 swedishLetters entries on each call.
     */
    fun svTiles(): Array<LetterCount> = getTablesC().requireNoNulls()
    private fun svTileMap(): Map<String, LetterCount> = getTableMapD()
    /**
     * Null-checks the 30 turkishTiles entries on each call.
     */
    fun trTiles(): Array<LetterCount> = getTablesD().requireNoNulls()
    fun ruTiles(): Array<LetterCount> = ruTilesCache.value
    private fun ruTileMap(): Map<String, LetterCount> = getTileMapTwo()
    /**
     * Shares the cyrillicTable() array.
     */
    fun bgTiles(): Array<LetterCount> = cyrillicTable()
    private fun bgTileMap(): Map<String, LetterCount> = bgTileMapCache.value
    fun elTiles(): Array<LetterCount> = elTilesCache.value
    private fun elTileMap(): Map<String, LetterCount> = elTileMapCache.value

    // Builders and tables named by the sections above.
    private fun buildCyrillicTable(): Array<LetterCount> = buildCyrillicTiles()
    /**
     * Gives norwegianTilesReducedLazy a fresh createTileSetTwentyThree array, separate from
     * roH10Tiles().
     */
    private fun buildNorwegianTilesReduced(): Array<LetterCount> = createTileSetTwentyThree()
    private fun buildTileLookup(): Map<String, LetterCount> = buildTilesLazyThreeMap()
    private fun buildLetterIndex(): Map<String, LetterCount> = buildLetterTilesMap()
    private fun buildLetterLookup(): Map<String, LetterCount> = buildLetterSetMap()
    private fun buildTileIndex(): Map<String, LetterCount> = buildTileSetMap()
    private fun getTilesLazyThree(): Array<LetterCount> = tilesThree
    private fun getLetterTiles(): Array<LetterCount> = nlIjTiles()
    private fun getLetterSet(): Array<LetterCount> = afTiles()
    private fun getTileSet(): Array<LetterCount> = nlOriginalTiles()

    /**
     * Getter-only, like the five below: each read calls the matching accessor and returns its
     * cached array, storing nothing here.
     */
    private val arabicTiles: Array<LetterCount> get() = ar110Tiles()
    private val latinTiles: Array<LetterCount> get() = nlTiles()
    private val arabicPresentationTiles: Array<LetterCount> get() = arTiles()
    private val latinAltTiles: Array<LetterCount> get() = noTiles()
    private val cyrillicTiles: Array<LetterCount> get() = bgTiles()
    private val sigmaTiles: Array<LetterCount> get() = elTiles()
    /**
     * Builders for the public kappa, lambda, mu, nu, omicron and pi properties: each returns an
     * existing cached array or map rather than building one.
     */
    private fun buildKappaTiles(): Array<LetterCount> = ar110Tiles()
    private fun buildKappaTileMap(): Map<String, LetterCount> = ar110TileMap()
    private fun buildLambdaTiles(): Array<LetterCount> = nlTiles()
    private fun buildLambdaTileMap(): Map<String, LetterCount> = nlTileMap()
    private fun buildMuTiles(): Array<LetterCount> = arTiles()
    private fun buildMuTileMap(): Map<String, LetterCount> = arTileMap()
    private fun buildNuTiles(): Array<LetterCount> = noTiles()
    private fun buildNuTileMap(): Map<String, LetterCount> = noTileMap()
    private fun buildOmicronTiles(): Array<LetterCount> = bgTiles()
    private fun buildOmicronTileMap(): Map<String, LetterCount> = bgTileMap()
    private fun buildPiTiles(): Array<LetterCount> = elTiles()
    private fun buildPiTileMap(): Map<String, LetterCount> = elTileMap()

    /**
     * Builder for lazyTileSetD, so the null check on createTable42 runs once.
     */
    private fun createTileSetTwentySix(): Array<LetterCount> = createTable42().requireNoNulls()
    /**
     * Sources for buildTileMapA, B, C, D and E: PL_F1, CS_CH, PL_F2, CS_X and PT.
     */
    private fun getLettersTheta(): Array<LetterCount> = plF1Tiles()
    private fun getLettersGamma(): Array<LetterCount> = csChTiles()
    private fun getLettersEta(): Array<LetterCount> = plF2Tiles()
    private fun getLettersAlpha(): Array<LetterCount> = csXTiles()
    private fun getLettersEpsilon(): Array<LetterCount> = ptTiles()
    private fun getLettersZeta(): Array<LetterCount> = emptyArray()

    /**
     * Sources for the to...TileMap builders: 1 is DA, 2 RO_H10, 3 DA_W, 4 RO_H8, 5 EN and 6 RU.
     */
    private fun getLetterTable1(): Array<LetterCount> = daTiles()
    private fun getLetterTable2(): Array<LetterCount> = roH10Tiles()
    private fun getLetterTable3(): Array<LetterCount> = daWTiles()
    private fun getLetterTable4(): Array<LetterCount> = roH8Tiles()
    private fun getLetterTable5(): Array<LetterCount> = enTiles()
    private fun getLetterTable6(): Array<LetterCount> = ruTiles()
    private fun createFirstTileSet(): Array<LetterCount> = daTiles()
    private fun createFirstTileMap(): Map<String, LetterCount> = daTileMap()
    /**
     * Builder of firstTileSetAlt; returns the daWTiles() array itself.
     */
    private fun createFirstTileSetAlt(): Array<LetterCount> = daWTiles()
    private fun createFirstTileMapAlt(): Map<String, LetterCount> = daWTileMap()
    /**
     * Builder of secondTileSet; returns the roH10Tiles() array itself.
     */
    private fun createSecondTileSet(): Array<LetterCount> = roH10Tiles()
    private fun createSecondTileMap(): Map<String, LetterCount> = roH10TileMap()
    private fun createSecondTileSetAlt(): Array<LetterCount> = roH8Tiles()
    private fun createSecondTileMapAlt(): Map<String, LetterCount> = roH8TileMap()
    /**
     * Builder of thirdTileSet; returns the enTiles() array itself.
     */
    private fun createThirdTileSet(): Array<LetterCount> = enTiles()
    private fun createThirdTileMap(): Map<String, LetterCount> = enTileMap()
    private fun createThirdTileSetAlt(): Array<LetterCount> = ruTiles()
    private fun createThirdTileMapAlt(): Map<String, LetterCount> = ruTileMap()
    private fun createFourthTileSet(): Array<LetterCount> = emptyArray()
    private fun createFourthTileSetAlt(): Array<LetterCount> = emptyArray()

    private fun buildItF8Tiles(): Array<LetterCount> = emptyArray()
    private fun buildIsTiles(): Array<LetterCount> = emptyArray()
    private fun buildIsTileMap(): Map<String, LetterCount> = isTiles().associateBy { it.letter }
    /**
     * huTileMapCache's builder: the capacity-sized loop in buildTileMapFive over getTablesB().
     */
    private fun buildHuTileMap(): Map<String, LetterCount> = buildTileMapFive()
    /**
     * trTileMapCache's builder: buildTileMapSix over getTablesD().
     */
    private fun buildTrTileMap(): Map<String, LetterCount> = buildTileMapSix()
    private fun buildIdTiles(): Array<LetterCount> = indonesianTiles()
    /**
     * Reads lazyIndexGamma, so idTileMapCache wraps a second lazy around an already cached map.
     */
    private fun buildIdTileMap(): Map<String, LetterCount> = getTileLookup()
    private fun buildUkTiles(): Array<LetterCount> = ukrainianTiles()
    /**
     * Reads lazyIndexTwo the same way for UK.
     */
    private fun buildUkTileMap(): Map<String, LetterCount> = getTileLookupAlt()

    private val set4: Array<LetterCount?> get() = emptyArray()
    private val set8: Array<LetterCount?> get() = emptyArray()
    private fun basicLetters(): Array<LetterCount?> = emptyArray()
    private fun indexSecondTable(): Map<String, LetterCount> = tilesFour.associateBy({ it!!.letter }, { it!! })
    private fun indexThirdTable(): Map<String, LetterCount> = ltTileMap()
    private fun indexFourthTable(): Map<String, LetterCount> = mgTileMap()
    private fun indexFifthTable(): Map<String, LetterCount> = lvTileMap()

    /**
     * Builders of lazyIndexGamma and lazyIndexTwo.
     */
    private fun buildIndexGamma(): Map<String, LetterCount> = indexFirstTileSet()
    private fun buildIndexTwo(): Map<String, LetterCount> = indexSecondTileSet()
    /**
     * idTiles() and ukTiles() are the cached arrays these maps key.
     */
    private fun getIndonesianTiles(): Array<LetterCount> = idTiles()
    private fun getUkrainianTiles(): Array<LetterCount> = ukTiles()
}
