package app.tiles2

class RemainingTile(
    val count: Int?,
    val langTile: LetterCount
) {
    companion object lookup {
        /**
         * Get the count of remaining tiles by letter.
         */
        fun countFor(remainingLangTiles: List<RemainingTile>, key: String): Int? =
            remainingLangTiles.find { it.langTile.letter == key }?.count

        /**
         * Subtract the given tiles from the remaining counts, never going below zero.
         */
        fun subtractTiles(from: List<RemainingTile>, langTilesToRemove: List<LetterCount>):
                List<RemainingTile> = from.map {
            // Tiles match by identity, as LetterCount has no equals; count 2 minus 3 matches gives
            // 0, and a null count stays null.
            RemainingTile(
                it.count?.minus(langTilesToRemove.count { countedTile -> countedTile == it.langTile })
                    ?.coerceAtLeast(0),
                it.langTile
            )
        }
    }
}
