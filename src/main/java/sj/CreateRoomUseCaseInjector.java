/*
 * Four static setters, each storing one dependency in a field of a CreateRoomUseCase: the
 * player-score repository, the games observer DAO, the player-search contract and the room
 * repository. Each call overwrites its field, and nothing enforces an order or rejects null.
 */
package sj;

import repository.GamesObserverDao;

public abstract class CreateRoomUseCaseInjector {

    public static void injectGameRepository(CreateRoomUseCase o, repository.PlayerScoreRepository arg1) {
        o.gameRepository = arg1;
    }

    public static void injectGamesObserverRepository(CreateRoomUseCase o, GamesObserverDao arg1) {
        o.gamesObserverRepository = arg1;
    }

    public static void injectInvitationRepository(CreateRoomUseCase o, app.firestore.PlayerSearchContract arg1) {
        o.invitationRepository = arg1;
    }

    public static void injectRemoteRoomRepository(CreateRoomUseCase o, app.firestore.RoomRepository arg1) {
        o.remoteRoomRepository = arg1;
    }
}
