/*
 * Pairs a game with its owner's id as the input for CreateRoomUseCase.
 */
package factory

import net.weltanex.belotescore.data.models.Game

class GameWithOwner(
    val ownerId: String,
    val game: Game
)
