package app.usecase

import io.reactivex.Single
import repository.PlayerRepository2
import usecases.UseCase

class PlayerSearchUseCase : UseCase<PlayerQuery, List<PlayerOnly>>() {
    lateinit var playerRepository: PlayerRepository2

    override fun createSingle(parameter: PlayerQuery): Single<List<PlayerOnly>> {
        return searchPlayers(parameter)
    }

    protected fun searchPlayers(parameter: PlayerQuery): Single<List<PlayerOnly>> {
        // The name and the exclusion array are forwarded as given; searchByName does all the
        // filtering.
        return playerRepository.searchByName(parameter.playerName, parameter.playersToExclude)
    }
}
