/*
 * Grants a remote user access to a room's games according to GameAccess. Depending on the status,
 * it saves GamesObserver records, looks up the room's games for that user, or does neither. It
 * always ends by recording the invitation status. The Single emits what saveInvitationStatus
 * emits, and values from the earlier steps are discarded.
 */
package factory

import app.firestore.InvitationRepository
import app.firestore.RoomRepository
import app.tiles2.GameAccess
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject
import net.weltanex.belotescore.data.models.GamesObserver
import repository.GamesObserverDao
import usecases.UseCase

@Suppress("UNCHECKED_CAST")
class RoomGamesUseCase @Inject constructor() : UseCase<RoomSnapshot, String>() {

    @Inject lateinit var gamesObserverRepository: GamesObserverDao
    @Inject lateinit var remoteRoomRepository: RoomRepository
    @Inject lateinit var invitationRepository: InvitationRepository

    /**
     * Every branch then feeds saveInvitationStatus, which writes status.allowed once.
     */
    override fun createSingle(parameter: RoomSnapshot): Single<String> {
        return when (parameter.status) {
            // One game: no observer is saved, and only the room's games for this user are looked
            // up.
            GameAccess.ONE_GAME -> remoteRoomRepository.findRoomGames(
                parameter.roomId, parameter.remoteUserId
            )

            GameAccess.ALL_GAMES, GameAccess.ALL_GAMES_WITH_ONE_PLAYER -> {
                // No listed players means a single observer of all games, keyed by remote user alone.
                val gamesFlow = if (parameter.games.isNullOrEmpty()) {
                    val observer = GamesObserver()
                    observer.remoteUserId = parameter.remoteUserId
                    observer.remoteUserNickName = parameter.remoteUserNickname
                    gamesObserverRepository.save(observer) as Single<Any>
                } else {
                    // One observer per player, with user, player and nickname. Only completion
                    // is kept.
                    Flowable.fromIterable(parameter.games).flatMapCompletable { player ->
                        val observer = GamesObserver()
                        observer.remoteUserId = parameter.remoteUserId
                        observer.withPlayer = player
                        observer.remoteUserNickName = parameter.remoteUserNickname
                        // flatMapCompletable subscribes to the saves concurrently. One failed save
                        // fails the whole Single; otherwise roomId is emitted after every save
                        // completes.
                        gamesObserverRepository.save(observer).ignoreElement()
                    }.toSingleDefault<Any>(parameter.roomId)
                }

                gamesFlow.flatMap {
                    remoteRoomRepository.findRoomGames(parameter.roomId, parameter.remoteUserId)
                }
            }

            // Neither observers nor a lookup: the room id passes straight on to the status write.
            GameAccess.NO_GAMES -> Single.just(parameter.roomId)
        }.flatMap {
            invitationRepository.saveInvitationStatus(
                parameter.roomId,
                parameter.remoteUserId,
                parameter.status.allowed
            )
        }
    }
}
