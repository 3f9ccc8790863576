/*
 * Enumerates the round kinds, each with a stored integer id, a label resource and a special flag.
 * That flag defaults to false and is set only on FAILED_CHALLENGE_BONUS_MALUS, OVERTIME_PENALTY,
 * MANUAL_INPUT and RECYCLE_TILE. fromId turns a stored id back into a round type.
 */
package app.tiles2

import androidx.annotation.StringRes
import net.weltanex.scrabbleassistant.R

/**
 * Type of the round
 */
enum class RoundType(val id: Int, @param:StringRes val labelRes: Int, val special: Boolean = false) {
    NORMAL_ROUND(0, R.string.normal_round_label),
    PASS_ROUND(1, R.string.pass_round_label),
    FINALISATION_ROUND(2, R.string.finalisation_round_label),
    SUCCESSFUL_CHALLENGE(3, R.string.penalty),
    FAILED_CHALLENGE_PASS(4, R.string.pass_failed_challenge_short),
    FAILED_CHALLENGE_BONUS_MALUS(5, R.string.failed_challenge, true),
    OVERTIME_PENALTY(6, R.string.overtime_penalty, true),
    MANUAL_INPUT(7, R.string.round_manual_input, true),
    RECYCLE_TILE(8, R.string.round_recycle_tile, true),
    IRREGULAR_DRAW(9, R.string.penalty_for_irregular_draw);

    companion object lookup {
        private val byId: Map<Int, RoundType> = entries.associateBy { it.id }

        /**
         * Unknown ids fall back to NORMAL_ROUND: fromId(9) gives IRREGULAR_DRAW, while fromId(12)
         * gives NORMAL_ROUND.
         */
        fun fromId(id: Int): RoundType = byId[id] ?: NORMAL_ROUND
    }
}
