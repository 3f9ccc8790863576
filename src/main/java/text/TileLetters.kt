package text

import app.text.TileTextUtils

/** TileTextUtils' letter checks, as the board code calls them. */
fun String?.isBracketed(): Boolean = this != null && TileTextUtils.isBracketed(this)

fun String?.isBlank(): Boolean = TileTextUtils.isBlank(this)

fun String.toDisplayLetter(): String = TileTextUtils.toDisplayLetter(this)
