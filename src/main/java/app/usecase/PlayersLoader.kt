package app.usecase

import hg.g_2
import repository.PlayerRepository2
import usecases.UseCase

class PlayersLoader : UseCase<PlayerExclusion, List<NameAndImage>>() {
    lateinit var playerRepository: PlayerRepository2

    override fun createSingle(parameter: PlayerExclusion): g_2<List<NameAndImage>> {
        return loadPlayers(parameter)
    }

    protected fun loadPlayers(parameter: PlayerExclusion): g_2<List<NameAndImage>> {
        // The array is forwarded unchanged; an empty array gives findAllExcept nothing to exclude.
        return playerRepository.findAllExcept(parameter.playersToExclude)
    }
}
