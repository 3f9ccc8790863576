package app.usecase

import game.ranking.RankingCountByPlayerCount
import io.reactivex.Single
import javax.inject.Inject
import repository.PlayerScoreRepository
import usecases.UseCase

/**
 * For each player count from 2 to 4: how often the player finished at each rank, and the best
 * score.
 */
class GetPlayerRankingsStatisticsUseCase @Inject constructor() :
    UseCase<Int, List<RankingCountByPlayerCount>>() {

    @Inject
    lateinit var playerScoreRepository: PlayerScoreRepository

    @Suppress("UNCHECKED_CAST")
    override fun createSingle(parameter: Int): Single<List<RankingCountByPlayerCount>> =
        playerScoreRepository.findPlayerById(parameter) as Single<List<RankingCountByPlayerCount>>
}
