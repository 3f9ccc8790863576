package app.tiles2

// Letter tile sets and letter-to-tile maps for each language, and the lazy caches behind them.

private val itF8TilesCache = lazy { buildItF8Tiles() }
/**
 * Each lazy cache builds its value on first read and hands back that same instance afterwards.
 * Kotlin's default lazy is synchronized, so the build runs only once even if several threads read
 * first. A caller that writes into a returned array or map changes it for every later caller.
 */
private val huTileMapCache = lazy { buildHuTileMap() }
private val idTilesCache = lazy { buildIdTiles() }
private val idTileMapCache = lazy { buildIdTileMap() }
private val trTileMapCache = lazy { buildTrTileMap() }
private val ukTilesCache = lazy { buildUkTiles() }
private val ukTileMapCache = lazy { buildUkTileMap() }
private val isTilesCache = lazy { buildIsTiles() }
private val isTileMapCache = lazy { buildIsTileMap() }

/**
 * The second arguments add up to 100. The " " entry is the only one whose third argument is 0.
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

/**
 * This reads the shared lazy cache, so the map is built on the first call only.
 */
private fun huTileMap(): Map<String, LetterCount> = huTileMapCache.value

private fun trTileMap(): Map<String, LetterCount> = trTileMapCache.value

/**
 * associateBy keys each tile by its letter and keeps the last entry if a letter repeats. The map's
 * values are the same LetterCount objects as in the tile array.
 */
private fun buildFrTileMap(): Map<String, LetterCount> =
    frTiles().associateBy { it.letter }

private fun buildEsK10TileMap(): Map<String, LetterCount> =
    esK10Tiles().associateBy { it.letter }

fun idTiles(): Array<LetterCount> = idTilesCache.value

/**
 * This when is an expression over the enum with no else branch, so adding a Language value fails
 * to compile until a branch is added here.
 */
fun getTiles(lang: Language): Array<LetterCount> = when (lang) {
    Language.AF -> afTiles()
    Language.AR -> arTiles()
    Language.AR_110 -> ar110Tiles()
    Language.FR -> frTiles()
    Language.HR -> hrTiles()
    Language.EN -> enTiles()
    Language.DE_102 -> de102Tiles()
    Language.DE_119 -> de119Tiles()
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
    Language.DA -> daTiles()
    Language.DA_W -> daWTiles()
    Language.RO_H8 -> roH8Tiles()
    Language.RO_H10 -> roH10Tiles()
    Language.SK_100 -> sk100Tiles()
    Language.SK_112 -> sk112Tiles()
    Language.SL -> slTiles()
    Language.CS_X -> csXTiles()
    Language.CS_CH -> csChTiles()
    Language.SV -> svTiles()
    Language.RU -> ruTiles()
    Language.MG -> mgTiles()
    Language.FI -> fiTiles()
    Language.FI_W -> fiWTiles()
    Language.NO -> noTiles()
    Language.BG -> bgTiles()
    Language.ET -> etTiles()
    Language.UK -> ukTiles()
}

/**
 * The second arguments add up to 102. The " " entry is last here, unlike the other tables.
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
 * The second arguments add up to 100.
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
 * The map keys are the full letter strings, so a digraph tile is found only by its whole string.
 * Like getTiles, this when has no else branch, so a new Language value will not compile until it
 * gets a case here.
 */
fun getTileMap(lang: Language): Map<String, LetterCount> = when (lang) {
    Language.AF -> afTileMap()
    Language.AR -> arTileMap()
    Language.AR_110 -> ar110TileMap()
    Language.FR -> frTileMap()
    Language.HR -> hrTileMap()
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
    Language.RU -> ruTileMap()
    Language.MG -> mgTileMap()
    Language.FI -> fiTileMap()
    Language.FI_W -> fiWTileMap()
    Language.NO -> noTileMap()
    Language.BG -> bgTileMap()
    Language.ET -> etTileMap()
    Language.UK -> ukTileMap()
}

private fun buildDe102TileMap(): Map<String, LetterCount> =
    de102Tiles().associateBy { it.letter }

private fun buildEsLaTileMap(): Map<String, LetterCount> =
    esLaTiles().associateBy { it.letter }

fun isTiles(): Array<LetterCount> = isTilesCache.value

/** Sums the points of the given tiles; a null collection counts as zero. */
fun sumPoints(tiles: Collection<LetterCount>?): Int {
    // Only points are summed; how many copies of a letter exist plays no part. A null or empty
    // collection gives 0. For example, the French "E" (1), "Z" (10) and " " (0) sum to 11.
    var total = 0
    if (tiles != null) {
        for (tile in tiles) {
            total += tile.points
        }
    }
    return total
}

/**
 * The second arguments add up to 102.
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
 * "CH" and "LL" are single entries here, so lookups by letter must use the whole digraph, not its
 * first character. The second arguments add up to 108.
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

fun ukTiles(): Array<LetterCount> = ukTilesCache.value

private fun buildDe119TileMap(): Map<String, LetterCount> =
    de119Tiles().associateBy { it.letter }

private fun buildEsNaTileMap(): Map<String, LetterCount> =
    esNaTiles().associateBy { it.letter }

fun itF8Tiles(): Array<LetterCount> = itF8TilesCache.value

private fun ukTileMap(): Map<String, LetterCount> = ukTileMapCache.value
