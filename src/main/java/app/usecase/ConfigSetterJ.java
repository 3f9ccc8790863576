/*
 * Assigns a PlayerScoreRepository directly to a GamePlayerUpdateHandler's gameRepository field,
 * without checks.
 */
package app.usecase;

import repository.PlayerScoreRepository;

public abstract class ConfigSetterJ {
    public static void setGameRepository(GamePlayerUpdateHandler gamePlayerUpdateHandler, PlayerScoreRepository arg) {
        gamePlayerUpdateHandler.gameRepository = arg;
    }
}
