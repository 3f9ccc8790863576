/*
 * Wraps a game player as input; gameId follows the player's game and is null without one.
 */
package app.usecase

import net.weltanex.belotescore.data.models.GamePlayer
import usecases.UseCaseInput

class PlayerGameInput(val gamePlayer: GamePlayer) : UseCaseInput {
    override val gameId: Int? get() = gamePlayer.game?.id
}
