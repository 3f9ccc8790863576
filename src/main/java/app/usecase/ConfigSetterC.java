/*
 * Assigns a PlayerScoreRepository directly to an ItemConfig's playerScoreRepository field.
 */
package app.usecase;

import repository.PlayerScoreRepository;

public abstract class ConfigSetterC {
    public static void setPlayerScoreRepository(ItemConfig itemConfig, PlayerScoreRepository arg) {
        itemConfig.playerScoreRepository = arg;
    }
}
