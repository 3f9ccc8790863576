package app.usecase

import io.reactivex.Single
import javax.inject.Inject
import net.weltanex.belotescore.data.models.Game
import repository.PlayerScoreRepository
import usecases.UseCase

/**
 * Loads one page of saved games, newest first. The range gives the offset (lastPage) and the
 * number of games (firstPage): 48 from 0 for page 0, then 16 at a time.
 */
class LoadGamesUseCase @Inject constructor() : UseCase<PageRange, Result<List<Game>>>() {
    @Inject lateinit var gameRepository: PlayerScoreRepository

    @Suppress("UNCHECKED_CAST")
    override fun createSingle(parameter: PageRange): Single<Result<List<Game>>> =
        (gameRepository.findGameScores(parameter.lastPage, parameter.firstPage) as Single<List<Game>>)
            .map { Result.success(it) }
}
