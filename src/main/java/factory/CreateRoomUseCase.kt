package factory

import app.firestore.InvitationRepository
import app.firestore.RoomRepository
import io.reactivex.Observable
import net.weltanex.belotescore.data.firestore.FSInvitation
import net.weltanex.belotescore.data.models.Room
import repository.GamesObserverDao
import repository.PlayerScoreRepository
import usecases.UseCase
import util.randomString

class CreateRoomUseCase : UseCase<GameWithOwner, Pair<String, String>>() {

    lateinit var remoteRoomRepository: RoomRepository
    lateinit var invitationRepository: InvitationRepository
    lateinit var gameRepository: PlayerScoreRepository
    lateinit var gamesObserverRepository: GamesObserverDao

    override fun execute(parameter: GameWithOwner): Observable<Pair<String, String>> {
        // The code is generated once per call and reused for the invitation and the result.
        val accessCode = randomString(6)

        // Null players and null ids are dropped. Saving comes first because the room is built from
        // saveAll's result.
        return gamesObserverRepository.saveAll(parameter.game.players.mapNotNull { it?.playerId })
            .flatMap {
                remoteRoomRepository.createRoom(Room(parameter.game, parameter.ownerId, it))
            }.flatMap({ remoteRoomId ->
                val invitation = FSInvitation()
                invitation.ownerId = parameter.ownerId
                invitation.accessCode = accessCode
                // The result selector pairs the room id with the access code, since
                // saveInvitation's value is discarded.
                invitationRepository.saveInvitation(remoteRoomId, invitation)
            }, { remoteRoomId, _ ->
                remoteRoomId to accessCode
            }).flatMap({ (remoteRoomId) ->
                parameter.game.remoteRoomId = remoteRoomId
                // remoteRoomId is set before findAllBy. The final pair is (code, roomId), the
                // reverse of the earlier pair.
                gameRepository.findAllBy(parameter.game)
            }, { (remoteRoomId, code), _ ->
                code to remoteRoomId
            })
    }
}
