/*
 * Takes a player id and returns the Single produced by the player repository's deletePlayer for
 * that id. The result is cast without a check to a list of opponent statistics.
 */
package app.usecase

import game.ranking.OpponentStats
import io.reactivex.Single
import javax.inject.Inject
import repository.PlayerRepository2
import usecases.UseCase

/**
 * Wins, draws and losses against each opponent in finished two-player games.
 */
class PlayerByIdLoader @Inject constructor() : UseCase<Int, List<OpponentStats>>() {
    @Inject
    lateinit var playerRepository: PlayerRepository2

    override fun createSingle(parameter: Int): Single<List<OpponentStats>> {
        return loadPlayer(parameter)
    }

    @Suppress("UNCHECKED_CAST")
    protected fun loadPlayer(parameter: Int): Single<List<OpponentStats>> {
        return playerRepository.deletePlayer(parameter) as Single<List<OpponentStats>>
    }
}
