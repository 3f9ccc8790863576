package app.usecase

import android.content.SharedPreferences
import app.util2.getOwnerPlayerId
import io.reactivex.Single
import net.weltanex.belotescore.data.models.Player
import repository.PlayerRepository2
import usecases.DelayedUseCase

class SavedPlayerLoader : DelayedUseCase<Player>() {
    lateinit var sharedPreferences: SharedPreferences
    lateinit var playerRepository: PlayerRepository2

    override fun createCompletable(): Single<Player> {
        // The owner id is read from preferences on each call, so later changes are picked up.
        val ownerId = sharedPreferences.getOwnerPlayerId(resources)
        return playerRepository.get(ownerId)
    }
}
