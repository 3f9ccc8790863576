package app.usecase

import io.reactivex.Single
import repository.PlayerRepository2
import usecases.UseCase
import javax.inject.Inject
import net.weltanex.belotescore.data.models.Player as NameAndImage

class PlayersLoader @Inject constructor() : UseCase<PlayerExclusion, List<NameAndImage>>() {
    @Inject lateinit var playerRepository: PlayerRepository2

    override fun createSingle(parameter: PlayerExclusion): Single<List<NameAndImage>> {
        return loadPlayers(parameter)
    }

    @Suppress("UNCHECKED_CAST")
    protected fun loadPlayers(parameter: PlayerExclusion): Single<List<NameAndImage>> {
        // The array is forwarded unchanged; an empty array gives findAllExcept nothing to exclude.
        return playerRepository.findByNames(parameter.playersToExclude) as Single<List<NameAndImage>>
    }
}
