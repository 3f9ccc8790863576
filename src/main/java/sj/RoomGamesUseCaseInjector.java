/*
 * Three static setters that fill a RoomGamesUseCase's games observer DAO, player-search contract
 * and remote room repository fields. Each can be called on its own and overwrites only its own
 * field.
 */
package sj;

import repository.GamesObserverDao;

public abstract class RoomGamesUseCaseInjector {

    public static void injectGamesObserverRepository(RoomGamesUseCase o, GamesObserverDao arg1) {
        o.gamesObserverRepository = arg1;
    }

    public static void injectInvitationRepository(RoomGamesUseCase o, app.firestore.PlayerSearchContract arg1) {
        o.invitationRepository = arg1;
    }

    public static void injectRemoteRoomRepository(RoomGamesUseCase o, app.firestore.RoomRepository arg1) {
        o.remoteRoomRepository = arg1;
    }
}
