/*
 * Assigns a PlayerScoreRepository directly to a ListConfig's playerScoreRepository field.
 */
package app.usecase;

import repository.PlayerScoreRepository;

public abstract class ConfigSetterD {
    public static void setPlayerScoreRepository(ListConfig listConfig, PlayerScoreRepository arg) {
        listConfig.playerScoreRepository = arg;
    }
}
