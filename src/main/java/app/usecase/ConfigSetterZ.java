/*
 * Assigns a PlayerScoreRepository directly to a GameByIdLoader's gameRepository field.
 */
package app.usecase;

import repository.PlayerScoreRepository;

public abstract class ConfigSetterZ {
    public static void setGameRepository(GameByIdLoader gameByIdLoader, PlayerScoreRepository arg) {
        gameByIdLoader.gameRepository = arg;
    }
}
