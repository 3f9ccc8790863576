/*
 * Builds the spoken text for a round and passes it to a callback. For French, each played word is
 * spell-checked through the platform text services, and a suggestion is kept only if it fits the
 * word. Other languages speak the words as played. In the French path the callback may run later,
 * once suggestions arrive, and it gets null when no text services manager is available.
 */
package app.game

import android.content.Context
import android.view.textservice.TextServicesManager
import app.jallalor.BoardRenderer
import app.tiles2.Language
import net.weltanex.belotescore.data.models.Round
import net.weltanex.belotescore.data.models.RoundWord
import net.weltanex.scrabbleassistant.R
import java.text.Normalizer
import java.util.Locale
import java.util.regex.Pattern
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class RoundSpeechFormatter @Inject constructor(@ApplicationContext private val context: Context) {
    /**
     * Matches every non-ASCII char, so after NFD decomposition the accents are dropped: é splits
     * into e plus a combining mark, and the mark is removed.
     */
    private val nonAsciiPattern by lazy { Pattern.compile("\\P{ASCII}") }
    private val textServicesManager: TextServicesManager? by lazy {
        context.getSystemService(Context.TEXT_SERVICES_MANAGER_SERVICE) as? TextServicesManager
    }

    private fun stripDiacritics(input: String): String {
        val normalized = Normalizer.normalize(input, Normalizer.Form.NFD)
        return nonAsciiPattern.matcher(normalized).replaceAll("")
    }

    fun describeRound(round: Pair<Round, List<RoundWord>>, language: Language, onResult: (String?) -> Unit) {
        if (language == Language.FR) {
            val manager = textServicesManager ?: run {
                onResult(null)
                return
            }
            val spellChecker = SpellCheckSuggester(manager, Locale(language.localeTag))
            // Words with null letters are skipped. Each kept word gets a leading "0", which
            // substring(1) strips again when suggestions are matched back to words by index.
            val wordsToCheck = round.second.mapNotNull { roundWord ->
                roundWord.wordLetters?.joinToString(separator = "") { BoardRenderer.unwrapBlank(it, it).toString() }
                    ?.let { "0" + it }
            }
            spellChecker.requestSuggestions(wordsToCheck.toMutableList()) { suggestions ->
                val bestSuggestions = suggestions.mapIndexed { index, suggestion ->
                    val prevWord = wordsToCheck[index].substring(1)
                    // A suggestion is only kept when it has the same length and matches every non-blank letter
                    if (suggestion != null && suggestion.length == prevWord.length) {
                        // Example: word "CH T" and suggestion "chat" give "CHAT". C, H and T
                        // match, and the space accepts any letter, so "chat" is kept in its own
                        // case.
                        if (stripDiacritics(suggestion).uppercase().toCharArray().mapIndexed { charIndex, char ->
                                (prevWord[charIndex] == ' ' || char == prevWord[charIndex])
                            }.contains(false)) {
                            prevWord
                        } else {
                            suggestion
                        }
                    } else {
                        prevWord
                    }
                }.map {
                    // A word that still contains a space is spelled out letter by letter, with
                    // each space replaced by the blank_tile string.
                    if (it.contains(" ")) {
                        it.toCharArray().map { char ->
                            when (char) {
                                ' ' -> context.resources.getString(R.string.blank_tile)
                                else -> char
                            }
                        }.joinToString(" ")
                    } else {
                        it
                    }
                }
                onResult(round.first.toSpeech(context.resources, bestSuggestions))
                // The checker is closed only after onResult, inside the suggestion callback.
                spellChecker.close()
            }
        } else {
            val wordsToCheck = round.second.mapNotNull { roundWord ->
                roundWord.wordLetters?.joinToString(separator = "") { BoardRenderer.unwrapBlank(it, it).toString() }
            }
            onResult(round.first.toSpeech(context.resources, wordsToCheck))
        }
    }
}
