/*
 * Reads the owner player id from shared preferences, using the resources property in scope, and
 * returns the repository's Single for that id cast to a Result of Player. The preference read
 * happens when createCompletable is called, before any subscription.
 */
package app.usecase

import android.content.SharedPreferences
import app.util2.getOwnerPlayerId
import io.reactivex.Single
import net.weltanex.belotescore.data.models.Player
import repository.PlayerRepository2
import javax.inject.Inject
import usecases.DelayedUseCase

class SavedPlayerLoader @Inject constructor() : DelayedUseCase<Result<Player>>() {
    @Inject lateinit var sharedPreferences: SharedPreferences
    @Inject lateinit var playerRepository: PlayerRepository2

    @Suppress("UNCHECKED_CAST")
    override fun createCompletable(): Single<Result<Player>> {
        val ownerId = sharedPreferences.getOwnerPlayerId(resources)
        return playerRepository.get(ownerId) as Single<Result<Player>>
    }
}
