package app.model2

import app.game2.PlacedWord
import app.game2.ScrabbleRound
import app.tiles2.ChallengeStatus

/**
 * Represents a challenge on a word played in a [ScrabbleRound].
 * @param index The index of the word in the [ScrabbleRound].
 * @param round The [ScrabbleRound] in which the word was played.
 * @param roundWord The word played in the round.
 * @param challenged Indicates if the word is challenged.
 * @param valid Indicates if the word is valid or not, null while undecided.
 */
class WordChallenge (
    val index: Int,
    val round: ScrabbleRound,
    val roundWord: PlacedWord,
    var challenged: Boolean,
    var valid: Boolean?
) {
    val status: ChallengeStatus
        get() {
            // A word that is not challenged reports NOT_CHALLENGED whatever valid holds; a
            // challenged word whose valid is still null reports NOT_DECIDED.
            return if (challenged)
                if (valid == true) ChallengeStatus.VALID
                else if (valid == false) ChallengeStatus.INVALID
                else ChallengeStatus.NOT_DECIDED
            else ChallengeStatus.NOT_CHALLENGED
        }
}
