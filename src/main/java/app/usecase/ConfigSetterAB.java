/*
 * Assigns a PlayerScoreRepository directly to a GameDeleter's gameRepository field.
 */
package app.usecase;

import repository.PlayerScoreRepository;

public abstract class ConfigSetterAB {
    public static void setGameRepository(GameDeleter gameDeleter, PlayerScoreRepository arg) {
        gameDeleter.gameRepository = arg;
    }
}
