package words.check

import app.view.BoardView

/**
 * The word-check dialog as its presenter sees it.
 */
interface WordCheckView : BoardView {
    /** Shows each word with whether the dictionary holds it. */
    fun showCheckedWords(checkedWords: Map<String, Boolean>)

    /** Tells the user that the words could not be checked. */
    fun clearResults()
}
