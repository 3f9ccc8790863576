package app.usecase

import io.reactivex.Single
import repository.PlayerRepository2
import usecases.UseCase

class PlayerLoaderById : UseCase<Int, List<PlayerOnly>>() {
    lateinit var playerRepository: PlayerRepository2

    override fun createSingle(parameter: Int): Single<List<PlayerOnly>> {
        return loadPlayerById(parameter)
    }

    protected fun loadPlayerById(parameter: Int): Single<List<PlayerOnly>> {
        // The Int parameter goes straight to findPlayerByRound as its only argument.
        return playerRepository.findPlayerByRound(parameter)
    }
}
