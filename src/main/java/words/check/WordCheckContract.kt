package words.check

import app.tiles2.Language
import app.view.BasePresenter

/**
 * Presenter of the word-check dialog: looks the words up in the language's dictionary.
 */
interface WordCheckContract : BasePresenter {
    fun checkWords(words: Array<String>, language: Language)
}
