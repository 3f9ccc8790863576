package app.usecase

import hg.g_2
import repository.PlayerScoreRepository
import usecases.UseCase

class GameByIdLoader : UseCase<GameIdHolder, List<UiGame>>() {
    lateinit var gameRepository: PlayerScoreRepository

    override fun createSingle(parameter: GameIdHolder): g_2<List<UiGame>> {
        return loadGame(parameter)
    }

    protected fun loadGame(parameter: GameIdHolder): g_2<List<UiGame>> {
        // Only gameId is read from the holder; findRoundScores supplies the whole list.
        return gameRepository.findRoundScores(parameter.gameId)
    }
}
