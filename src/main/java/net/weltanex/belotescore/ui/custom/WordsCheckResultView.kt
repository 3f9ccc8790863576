/*
 * Shows the outcome of a word check and hides the progress indicator once a result or a failure is
 * known.
 */
package net.weltanex.belotescore.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.game.WordFeedbackMessages
import app.ui.binding.WordsCheckResultBinding
import net.weltanex.scrabbleassistant.R

class WordsCheckResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = WordsCheckResultBinding.inflate(LayoutInflater.from(context), this)

    fun showImpossibleVerification() {
        binding.result.setText(R.string.impossible_verification)
        // INVISIBLE keeps the indicator's space, so the layout does not shift.
        binding.checkInProgress.visibility = View.INVISIBLE
    }

    /**
     * Collects the false entries in input order. If there are none, the correct message lists
     * every word, so an empty map also gives the correct message; otherwise only the wrong words
     * are listed.
     */
    fun showCheckResult(words: Map<String, Boolean>) {
        val wrong: MutableMap<String, Boolean> = LinkedHashMap()
        for ((key, value) in words) {
            if (!value) {
                wrong[key] = value
            }
        }
        if (wrong.isEmpty()) {
            binding.result.text = WordFeedbackMessages.correctWordsMessage(
                context, words.keys.toList()
            )
        } else {
            binding.result.text = WordFeedbackMessages.wrongWordsMessage(
                context, wrong.keys.toList()
            )
        }
        binding.checkInProgress.visibility = View.INVISIBLE
    }
}
