package app.game

import android.content.Context
import android.text.Spanned
import androidx.core.content.ContextCompat
import app.util2.toSpanned
import net.weltanex.scrabbleassistant.R

/**
 * Builds HTML-styled feedback text that is converted to Spanned.
 */
object WordFeedbackMessages {

    /** Builds the "Word is/are correct" feedback message, highlighting the valid words. */
    fun correctWordsMessage(context: Context, validWords: List<String>): Spanned {
        // Zero or one word picks the singular string; words are joined with ", " inside one bold
        // coloured span.
        val result = context.getString(
            if (validWords.size <= 1) R.string.word_is_correct else R.string.words_are_correct,
            "<b><font color=${ContextCompat.getColor(context, R.color.won_color_dark)}>${
                validWords.joinToString(", ")
            }</font></b>"
        )
        return result.toSpanned()
    }

    /** Builds the "Word is/are incorrect" feedback message, or an empty string when nothing is wrong. */
    fun wrongWordsMessage(context: Context, wrongWords: List<String>): Spanned {
        // An empty list yields empty text rather than a message.
        val result = if (wrongWords.isEmpty()) {
            ""
        } else {
            context.getString(
                if (wrongWords.size <= 1) R.string.word_is_incorrect else R.string.words_are_incorrect,
                "<b><font color=${ContextCompat.getColor(context, R.color.lost_color_dark)}>${
                    wrongWords.joinToString(", ")
                }</font></b>"
            )
        }
        return result.toSpanned()
    }
}
