package app.tiles2

/**
 * Built on first access and cached. The default lazy mode synchronizes, so the initializer runs at
 * most once even across threads. If it throws, the next access tries again.
 */
private val firstTileSet: Array<LetterCount> by lazy { createFirstTileSet() }

/**
 * Private to this file. Looking up a letter that has no entry gives null rather than throwing.
 */
private val firstTileMap: Map<String, LetterCount> by lazy { createFirstTileMap() }

/**
 * Every caller gets the same cached array, so writing into one of its slots changes what all later
 * readers see.
 */
val secondTileSet: Array<LetterCount> by lazy { createSecondTileSet() }

private val secondTileMap: Map<String, LetterCount> by lazy { createSecondTileMap() }

val thirdTileSet: Array<LetterCount> by lazy { createThirdTileSet() }

private val thirdTileMap: Map<String, LetterCount> by lazy { createThirdTileMap() }

/**
 * Declaration order among these properties does not matter, since no initializer runs until its
 * own property is first read.
 */
val fourthTileSetAlt: Array<LetterCount> by lazy { createFourthTileSetAlt() }

val firstTileSetAlt: Array<LetterCount> by lazy { createFirstTileSetAlt() }

private val firstTileMapAlt: Map<String, LetterCount> by lazy { createFirstTileMapAlt() }

val secondTileSetAlt: Array<LetterCount> by lazy { createSecondTileSetAlt() }

private val secondTileMapAlt: Map<String, LetterCount> by lazy { createSecondTileMapAlt() }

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
 * associateBy keys each entry by its letter string. If two entries share a letter, the later entry
 * replaces the earlier one. Iteration follows the order in which each letter first appears.
 */
private fun toNorwegianTileMap(): Map<String, LetterCount> = getLetterTable1().associateBy { it.letter }

/**
 * Keys match only exactly. The blank is the one-space string " ", and letters that differ only in
 * case or script are different keys.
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

private fun toAltTileMap(): Map<String, LetterCount> = getLetterTable3().associateBy { it.letter }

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
 * An empty table gives an empty map, not an error.
 */
private fun toEnglishTileMap(): Map<String, LetterCount> = getLetterTable5().associateBy { it.letter }

private fun toEnglishReducedTileMap(): Map<String, LetterCount> = getLetterTable6().associateBy { it.letter }
