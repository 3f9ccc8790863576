package app.usecase

import io.reactivex.Single
import repository.PlayerScoreRepository
import usecases.UseCase

class GameByIdLoader : UseCase<GameIdHolder, List<UiGame>>() {
    lateinit var gameRepository: PlayerScoreRepository

    override fun createSingle(parameter: GameIdHolder): Single<List<UiGame>> {
        return loadGame(parameter)
    }

    protected fun loadGame(parameter: GameIdHolder): Single<List<UiGame>> {
        // Only gameId is read from the holder; findRoundScores supplies the whole list.
        return gameRepository.findRoundScores(parameter.gameId)
    }
}
