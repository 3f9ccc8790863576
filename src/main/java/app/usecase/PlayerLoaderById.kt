package app.usecase

import hg.g_2
import repository.PlayerRepository2
import usecases.UseCase

class PlayerLoaderById : UseCase<Int, List<PlayerOnly>>() {
    lateinit var playerRepository: PlayerRepository2

    override fun createSingle(parameter: Int): g_2<List<PlayerOnly>> {
        return loadPlayerById(parameter)
    }

    protected fun loadPlayerById(parameter: Int): g_2<List<PlayerOnly>> {
        // The Int parameter goes straight to findPlayerByRound as its only argument.
        return playerRepository.findPlayerByRound(parameter)
    }
}
