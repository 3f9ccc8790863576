/*
 * Sets a GamesObserverSync's GamesObserverDao as gamesObserverRepository and its
 * FirestoreGameRepository as invitationRepository. Each setter assigns one field directly.
 */
package app.usecase;

import app.firestore.FirestoreGameRepository;
import repository.GamesObserverDao;

public abstract class ConfigSetterW {
    public static void setGamesObserverRepository(GamesObserverSync gamesObserverSync, GamesObserverDao arg) {
        gamesObserverSync.gamesObserverRepository = arg;
    }

    public static void setInvitationRepository(GamesObserverSync gamesObserverSync, FirestoreGameRepository arg) {
        gamesObserverSync.invitationRepository = arg;
    }
}
