/*
 * Assigns a GamesObserverDao directly to a GamesObserverUseCase's gamesObserverRepository field,
 * without checks.
 */
package app.usecase;

import repository.GamesObserverDao;

public abstract class ConfigSetterP {
    public static void setGamesObserverRepository(GamesObserverUseCase gamesObserverUseCase, GamesObserverDao arg) {
        gamesObserverUseCase.gamesObserverRepository = arg;
    }
}
