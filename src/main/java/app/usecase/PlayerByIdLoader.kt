package app.usecase

import io.reactivex.Single
import net.weltanex.belotescore.data.models.Player
import repository.PlayerRepository2
import usecases.UseCase

/**
 * The result type is nullable, so subscribers must handle a null Player.
 */
class PlayerByIdLoader : UseCase<Int, Player?>() {
    lateinit var playerRepository: PlayerRepository2

    override fun createSingle(parameter: Int): Single<Player?> {
        return loadPlayer(parameter)
    }

    protected fun loadPlayer(parameter: Int): Single<Player?> {
        return playerRepository.deletePlayer(parameter)
    }
}
