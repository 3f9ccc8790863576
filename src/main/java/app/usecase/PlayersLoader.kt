package app.usecase

import io.reactivex.Single
import repository.PlayerRepository2
import usecases.UseCase

class PlayersLoader : UseCase<PlayerExclusion, List<NameAndImage>>() {
    lateinit var playerRepository: PlayerRepository2

    override fun createSingle(parameter: PlayerExclusion): Single<List<NameAndImage>> {
        return loadPlayers(parameter)
    }

    protected fun loadPlayers(parameter: PlayerExclusion): Single<List<NameAndImage>> {
        // The array is forwarded unchanged; an empty array gives findAllExcept nothing to exclude.
        return playerRepository.findAllExcept(parameter.playersToExclude)
    }
}
