/*
 * Holds an array of words together with a Language value.
 */
package app.usecase

import app.tiles2.Language

class WordsWithLanguage(
        val words: Array<String>,
        val language: Language
)
