/*
 * Loads a game for the id held in a GameIdHolder by passing it to the repository's findRoundScores
 * and casting the result to a Single of Result<Game>.
 */
package app.usecase

import io.reactivex.Single
import repository.PlayerScoreRepository
import javax.inject.Inject
import net.weltanex.belotescore.data.models.Game
import usecases.UseCase

class GameByIdLoader @Inject constructor() : UseCase<GameIdHolder, Result<Game>>() {
    @Inject lateinit var gameRepository: PlayerScoreRepository

    override fun createSingle(parameter: GameIdHolder): Single<Result<Game>> {
        return loadGame(parameter)
    }

    protected fun loadGame(parameter: GameIdHolder): Single<Result<Game>> {
        // The !! throws a NullPointerException as soon as the holder's gameId is null, before any
        // Single is built.
        @Suppress("UNCHECKED_CAST")
        return gameRepository.findRoundScores(parameter.gameId!!) as Single<Result<Game>>
    }
}
