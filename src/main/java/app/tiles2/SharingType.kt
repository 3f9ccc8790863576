package app.tiles2

/**
 * What the share chooser offers: the scoreboard as a picture, or the game as a spreadsheet (the
 * export module).
 */
enum class SharingType {
    PICTURE,
    SPREADSHEET
}
