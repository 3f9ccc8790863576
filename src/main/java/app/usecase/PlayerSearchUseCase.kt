/*
 * Searches players by passing the query's name and name array to the repository's
 * findByNameAndNames and casting its Single to a list. Player is imported as PlayerOnly only
 * inside this file.
 */
package app.usecase

import io.reactivex.Single
import repository.PlayerRepository2
import usecases.UseCase
import javax.inject.Inject
import net.weltanex.belotescore.data.models.Player as PlayerOnly

class PlayerSearchUseCase @Inject constructor() : UseCase<PlayerQuery, List<PlayerOnly>>() {
    @Inject lateinit var playerRepository: PlayerRepository2

    override fun createSingle(parameter: PlayerQuery): Single<List<PlayerOnly>> {
        return searchPlayers(parameter)
    }

    @Suppress("UNCHECKED_CAST")
    protected fun searchPlayers(parameter: PlayerQuery): Single<List<PlayerOnly>> {
        return playerRepository.findByNameAndNames(parameter.playerName, parameter.playersToExclude) as Single<List<PlayerOnly>>
    }
}
