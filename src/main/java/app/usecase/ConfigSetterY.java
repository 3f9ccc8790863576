/*
 * Assigns a PlayerRepository2 directly to a PlayerLoaderById's playerRepository field.
 */
package app.usecase;

import repository.PlayerRepository2;

public abstract class ConfigSetterY {
    public static void setPlayerRepository(PlayerLoaderById playerLoaderById, PlayerRepository2 arg) {
        playerLoaderById.playerRepository = arg;
    }
}
