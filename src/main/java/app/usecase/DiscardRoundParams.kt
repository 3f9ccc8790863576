package app.usecase

import app.game2.Game2
import penalty.PenaltyType
import net.weltanex.belotescore.data.models.Player
import usecases.UseCaseInput

/**
 * The last turn to take back: plainly discarded when no penalty is given, else undone after a
 * challenge with that penalty, the challenger being credited on a kept round.
 */
class DiscardRoundParams(
    val game: Game2,
    val penaltyType: PenaltyType? = null,
    val challengerPlayer: Player? = null
) : UseCaseInput {
    override val gameId: Int? get() = game.id
}
