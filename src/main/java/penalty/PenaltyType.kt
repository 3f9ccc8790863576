/*
 * Turns each way of settling a challenge into the text the challenge dialog shows, with player
 * names and point amounts filled in. getLabel reads the configured penalty and bonus from the
 * preferences and scales them by the number of valid words. It then picks one formatted string for
 * each entry, or two joined strings for the four forfeit entries.
 */
package penalty

import android.content.SharedPreferences
import android.content.res.Resources
import app.game2.GamePlayer2
import app.model2.ChallengeOutcome
import app.util2.getChallengeBonus
import app.util2.getChallengePenalty
import net.weltanex.scrabbleassistant.R

/**
 * What a challenge costs. The challenge dialog's spinner lists the entries in this order and reads
 * the chosen one back by position.
 */
enum class PenaltyType {
    /**
     * Entries 0 to 3 cost only the challenger, entry 4 only the challenged player, and 5 to 8
     * both; PenaltyAdapter offers each group for one challenge outcome, and its item ids are these
     * ordinals.
     */
    NO_PENALTY_FOR_CHALLENGER,
    PENALTY_CHALLENGER_LOSES_TURN,
    PENALTY_CHALLENGE_MINUS,
    PENALTY_CHALLENGE_PLUS,
    CHALLENGED_PENALTY,
    FORFEIT_CHALLENGED_AND_NO_PENALTY_FOR_CHALLENGER,
    FORFEIT_CHALLENGED_AND_PENALTY_CHALLENGER_LOSES_TURN,
    FORFEIT_CHALLENGED_AND_PENALTY_CHALLENGE_MINUS,
    FORFEIT_CHALLENGED_AND_PENALTY_CHALLENGE_PLUS;

    /**
     * The text of this choice in the challenge dialog. challengeInfo is (challenged, challenger);
     * the points are the configured penalty or bonus times the number of challenged words found
     * valid (1 while nothing is decided), as the scoreboard applies them.
     */
    fun getLabel(
        resources: Resources,
        sharedPreferences: SharedPreferences,
        challengeInfo: Pair<GamePlayer2, GamePlayer2>?,
        challengeOutcome: ChallengeOutcome?
    ): String {
        // Without challenge info, each name falls back to a generic string resource, so the text
        // still reads before the players are known.
        val challenged = challengeInfo?.first?.player?.name
            ?: resources.getString(R.string.the_challenged_player)
        val challenger = challengeInfo?.second?.player?.name
            ?: resources.getString(R.string.the_challenger)
        // With a penalty of 5 and two valid words, minus is 10. With no outcome yet the count is
        // 1, so minus is 5, and an outcome with no valid words gives 0.
        val count = challengeOutcome?.validWords?.size ?: 1
        val minus = sharedPreferences.getChallengePenalty(resources) * count
        val plus = sharedPreferences.getChallengeBonus(resources) * count
        // The when covers every entry, so a new entry does not compile until it is given a label
        // here.
        return when (this) {
            NO_PENALTY_FOR_CHALLENGER ->
                resources.getString(R.string.penalty_label_no_penalty, challenger)
            PENALTY_CHALLENGER_LOSES_TURN ->
                resources.getString(R.string.penalty_label_loses_turn, challenger)
            // The minus text names the challenger, while the plus text names the challenged
            // player.
            PENALTY_CHALLENGE_MINUS ->
                resources.getString(R.string.penalty_label_minus, challenger, minus)
            PENALTY_CHALLENGE_PLUS ->
                resources.getString(R.string.penalty_label_plus, challenged, plus)
            CHALLENGED_PENALTY ->
                resources.getString(R.string.penalty_label_forfeit, challenged)
            // Each forfeit entry puts the challenged player's forfeit line first and the
            // challenger's line under it, so its row shows two lines.
            FORFEIT_CHALLENGED_AND_NO_PENALTY_FOR_CHALLENGER ->
                resources.getString(R.string.penalty_label_forfeit, challenged) + "\n" +
                    resources.getString(R.string.penalty_label_no_penalty, challenger)
            FORFEIT_CHALLENGED_AND_PENALTY_CHALLENGER_LOSES_TURN ->
                resources.getString(R.string.penalty_label_forfeit, challenged) + "\n" +
                    resources.getString(R.string.penalty_label_loses_turn, challenger)
            FORFEIT_CHALLENGED_AND_PENALTY_CHALLENGE_MINUS ->
                resources.getString(R.string.penalty_label_forfeit, challenged) + "\n" +
                    resources.getString(R.string.penalty_label_minus, challenger, minus)
            FORFEIT_CHALLENGED_AND_PENALTY_CHALLENGE_PLUS ->
                resources.getString(R.string.penalty_label_forfeit, challenged) + "\n" +
                    resources.getString(R.string.penalty_label_plus, challenged, plus)
        }
    }
}
