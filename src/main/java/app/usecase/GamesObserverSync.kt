package app.usecase

import app.firestore.InvitationRepository
import io.reactivex.Single
import repository.GamesObserverDao
import usecases.DelayedUseCase
import net.weltanex.belotescore.data.models.GamesObserver

class GamesObserverSync : DelayedUseCase<List<GamesObserver>>() {
    lateinit var gamesObserverRepository: GamesObserverDao
    lateinit var invitationRepository: InvitationRepository

    override fun createCompletable(): Single<List<GamesObserver>> {
        return gamesObserverRepository.getAll()
            .m { gameObservers: List<GamesObserver> ->
                for (gameObserver in gameObservers) {
                    val ownerFirestoreId = gameObserver.ownerFirestoreId
                    val observerId = gameObserver.observerId
                    val roundId = gameObserver.roundId
                    // Only observers with an owner id and a round id but no observer id are
                    // synced; all others come back unchanged.
                    if (ownerFirestoreId != null && observerId == null && roundId != null) {
                        // Falls back to the empty-set sign when the lookup gave no id
                        val roundFirestoreId = invitationRepository.findRoundFirestoreId(ownerFirestoreId).d().getOrNull() ?: "\u2205"
                        // The id is stored first and then set on the object, so the returned entry
                        // matches what was stored.
                        gamesObserverRepository.markSynced(roundId, roundFirestoreId).d()
                        gameObserver.roundFirestoreId = roundFirestoreId
                    }
                }
                // The same list instance is returned, with matching entries updated in place.
                gameObservers
            }
    }
}
