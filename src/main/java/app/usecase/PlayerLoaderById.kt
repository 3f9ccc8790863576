/*
 * Passes the Int parameter to the player repository's findPlayerByRound and returns its Single,
 * cast without a check to a list of players.
 */
package app.usecase

import io.reactivex.Single
import javax.inject.Inject
import net.weltanex.belotescore.data.models.Player
import repository.PlayerRepository2
import usecases.UseCase

class PlayerLoaderById @Inject constructor() : UseCase<Int, List<Player>>() {
    @Inject
    lateinit var playerRepository: PlayerRepository2

    override fun createSingle(parameter: Int): Single<List<Player>> {
        return loadPlayerById(parameter)
    }

    @Suppress("UNCHECKED_CAST")
    protected fun loadPlayerById(parameter: Int): Single<List<Player>> {
        return playerRepository.findPlayerByRound(parameter) as Single<List<Player>>
    }
}
