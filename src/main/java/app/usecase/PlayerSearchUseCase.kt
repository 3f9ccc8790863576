package app.usecase

import hg.g_2
import repository.PlayerRepository2
import usecases.UseCase

class PlayerSearchUseCase : UseCase<PlayerQuery, List<PlayerOnly>>() {
    lateinit var playerRepository: PlayerRepository2

    override fun createSingle(parameter: PlayerQuery): g_2<List<PlayerOnly>> {
        return searchPlayers(parameter)
    }

    protected fun searchPlayers(parameter: PlayerQuery): g_2<List<PlayerOnly>> {
        // The name and the exclusion array are forwarded as given; searchByName does all the
        // filtering.
        return playerRepository.searchByName(parameter.playerName, parameter.playersToExclude)
    }
}
