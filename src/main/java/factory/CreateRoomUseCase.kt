/*
 * Creates a shared room for a game and returns (access code, remote room id). Observer records are
 * saved for the game's non-null player ids and the room is built from that result. An invitation
 * carrying the owner and the code is then saved under the new room id. Finally the game is given
 * that id and findAllBy runs on it.
 */
package factory

import app.firestore.InvitationRepository
import app.firestore.RoomRepository
import io.reactivex.Single
import javax.inject.Inject
import net.weltanex.belotescore.data.firestore.FSInvitation
import net.weltanex.belotescore.data.models.Room
import repository.GamesObserverDao
import repository.PlayerScoreRepository
import usecases.UseCase
import util.RandomStrings.randomString

@Suppress("UNCHECKED_CAST")
class CreateRoomUseCase @Inject constructor() : UseCase<GameWithOwner, Pair<String, String>>() {

    @Inject lateinit var remoteRoomRepository: RoomRepository
    @Inject lateinit var invitationRepository: InvitationRepository
    @Inject lateinit var gameRepository: PlayerScoreRepository
    @Inject lateinit var gamesObserverRepository: GamesObserverDao

    override fun createSingle(parameter: GameWithOwner): Single<Pair<String, String>> {
        // Drawn once per call, so the saved invitation and the returned pair carry the same code.
        val accessCode = randomString(6)

        // The saved result is cast to a list of strings and passed into Room along with the game
        // and the owner.
        return (gamesObserverRepository.saveAll(parameter.game.players.mapNotNull { it?.playerId }) as Single<List<String>>)
            .flatMap {
                remoteRoomRepository.createRoom(Room(parameter.game, parameter.ownerId, it))
            }.toObservable().flatMap({ remoteRoomId: String ->
                val invitation = FSInvitation()
                invitation.ownerId = parameter.ownerId
                invitation.accessCode = accessCode
                // The saveInvitation value is dropped. This combiner keeps (room id, code), and
                // the last one reverses it to (code, room id).
                invitationRepository.saveInvitation(remoteRoomId, invitation).toObservable()
            }, { remoteRoomId: String, _: String ->
                remoteRoomId to accessCode
            }).flatMap({ (remoteRoomId): Pair<String, String> ->
                parameter.game.remoteRoomId = remoteRoomId
                (gameRepository.findAllBy(parameter.game) as Single<Any>).toObservable()
            }, { (remoteRoomId, code): Pair<String, String>, _: Any ->
                code to remoteRoomId
            }).singleOrError()
    }
}
