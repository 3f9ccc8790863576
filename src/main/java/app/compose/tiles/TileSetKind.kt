/*
 * Each constant builds a language's tile list from LetterFrequencyTables in its own way. LETTERS
 * drops the space tile, LETTERS_PLUS_SPACE keeps every tile, and LETTERS_PLUS_SPACE_PLUS_EMPTY
 * also appends null.
 */
package app.compose.tiles

import app.tiles2.LetterCount
import app.tiles2.Language
import app.tiles2.LetterFrequencyTables

enum class TileSetKind {
    LETTERS {
        override fun tilesFor(language: Language) =
            LetterFrequencyTables.tilesFor(language).filter { it.letter != " " }
    },
    LETTERS_PLUS_SPACE {
        override fun tilesFor(language: Language) =
            LetterFrequencyTables.tilesFor(language).toList()
    },
    LETTERS_PLUS_SPACE_PLUS_EMPTY {
        override fun tilesFor(language: Language) =
            LetterFrequencyTables.tilesFor(language).toList().plus<LetterCount?>(null)
    };

    abstract fun tilesFor(language: Language): List<LetterCount?>
}
