package app.model2

import app.game2.PlacedWord
import app.tiles2.ChallengeStatus

/**
 * Indicates the challenge result for a round of the game.
 *
 * @param allValid true if there are challenges and all of them are decided, false otherwise.
 * @param validWords The challenged words found valid.
 * @param invalidWords The challenged words found invalid.
 */
class ChallengeOutcome(
    var allValid: Boolean,
    var validWords: List<PlacedWord>,
    val invalidWords: List<PlacedWord>
) {
    companion object {
        /**
         * Builds a [ChallengeOutcome] from the [WordChallenge]s of
         * a scrabble round.
         *
         * @param input The challenges for a round.
         *
         * @return The outcome of the challenges.
         */
        fun from(input: List<WordChallenge>): ChallengeOutcome {

            // False for an empty list, and any undecided challenge turns it false. A non-empty
            // list left true can still hold invalid words, or no challenged word at all.
            var challengeStatus = input.isNotEmpty()
            val validWords = mutableListOf<PlacedWord>()
            val invalidWords = mutableListOf<PlacedWord>()

            for (challenge in input) {
                when (challenge.status) {
                    // Unchallenged words go into neither list and leave the decided flag
                    // unchanged.
                    ChallengeStatus.NOT_CHALLENGED -> continue
                    ChallengeStatus.NOT_DECIDED -> challengeStatus = false
                    ChallengeStatus.VALID -> validWords.add(challenge.roundWord)
                    ChallengeStatus.INVALID -> invalidWords.add(challenge.roundWord)
                }
            }

            return ChallengeOutcome(challengeStatus, validWords, invalidWords)
        }
    }
}
