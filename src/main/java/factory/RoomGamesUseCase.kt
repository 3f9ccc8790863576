package factory

import app.firestore.InvitationRepository
import app.firestore.RoomRepository
import app.tiles2.GameAccess
import io.reactivex.Flowable
import io.reactivex.Observable
import net.weltanex.belotescore.data.models.GamesObserver
import repository.GamesObserverDao
import usecases.UseCase

class RoomGamesUseCase : UseCase<RoomSnapshot, String?>() {

    lateinit var gamesObserverRepository: GamesObserverDao
    lateinit var remoteRoomRepository: RoomRepository
    lateinit var invitationRepository: InvitationRepository

    /**
     * Every branch then feeds saveInvitationStatus, which writes status.isAllowed once per emitted
     * item.
     */
    override fun execute(parameter: RoomSnapshot): Observable<String?> {
        return when (parameter.status) {
            GameAccess.ONE_GAME -> remoteRoomRepository.findRoomGames(
                parameter.roomId, parameter.remoteUserId
            )

            GameAccess.ALL_GAMES, GameAccess.ALL_GAMES_WITH_ONE_PLAYER -> {
                // No listed players means a single delete keyed by remote user alone.
                val gamesFlow = if (parameter.games.isNullOrEmpty()) {
                    val observer = GamesObserver()
                    observer.remoteAccessUserId = parameter.remoteUserId
                    gamesObserverRepository.delete2(observer)
                } else {
                    // One delete per player, matched by user, player and nickname. Only completion
                    // is kept.
                    Flowable.fromIterable(parameter.games).flatMapCompletable { player ->
                        val observer = GamesObserver()
                        observer.remoteAccessUserId = parameter.remoteUserId
                        observer.player = player
                        observer.playerNickname = parameter.remoteUserNickname
                        gamesObserverRepository.delete2(observer).ignoreElements()
                    }.toObservable<Any>()
                }

                gamesFlow.flatMap {
                    remoteRoomRepository.findRoomGames(parameter.roomId, parameter.remoteUserId)
                }
            }

            // NO_GAMES skips the remote lookup and passes roomId straight on.
            GameAccess.NO_GAMES -> Observable.just(parameter.roomId)
        }.flatMap {
            invitationRepository.saveInvitationStatus(
                parameter.roomId,
                parameter.remoteUserId,
                parameter.status.isAllowed
            )
        }
    }
}
