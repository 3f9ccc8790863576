package merge

import io.reactivex.Single
import javax.inject.Inject
import net.weltanex.belotescore.data.models.Player
import repository.PlayerRepository2
import usecases.UseCase

/**
 * Merges two players and yields the master. Fails with SharedGameException when both played the
 * same game.
 */
class MergeTwoPlayersUseCase @Inject constructor() : UseCase<MergePlayersRequest, Player>() {

    @Inject
    lateinit var playerRepository: PlayerRepository2

    @Suppress("UNCHECKED_CAST")
    override fun createSingle(parameter: MergePlayersRequest): Single<Player> =
        playerRepository.swapPlayers(parameter.masterPlayer, parameter.slavePlayer) as Single<Player>
}
