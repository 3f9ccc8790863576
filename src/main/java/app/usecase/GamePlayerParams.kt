/*
 * Pairs a player with a game id for player-update use cases.
 */
package app.usecase

import app.game2.GamePlayer2
import usecases.UseCaseInput

class GamePlayerParams(val gamePlayer: GamePlayer2, override val gameId: Int?) : UseCaseInput
