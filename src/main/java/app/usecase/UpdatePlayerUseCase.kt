/*
 * Checks a player's name, then passes the player on to playerRepository.findAllBy. A blank name
 * instead yields an error Single with a localized message.
 */
package app.usecase

import io.reactivex.Single
import javax.inject.Inject
import net.weltanex.belotescore.data.models.Player
import net.weltanex.scrabbleassistant.R
import repository.PlayerRepository2
import usecases.UseCase

class UpdatePlayerUseCase @Inject constructor() : UseCase<Any?, Any?>() {

    @Inject
    open lateinit var playerRepository: PlayerRepository2

    override fun createSingle(parameter: Any?): Single<*> {
        return updatePlayer(parameter as Player)
    }

    protected fun updatePlayer(parameter: Player): Single<*> {
        // isBlank() == true is false for a null name, so only a non-null blank name such as "  "
        // is rejected.
        if (parameter.playerName?.isBlank() == true) {
            return Single.error<Player>(Exception(resources.getString(R.string.player_cannot_be_updated)))
        }
        return playerRepository.findAllBy(parameter)
    }
}
