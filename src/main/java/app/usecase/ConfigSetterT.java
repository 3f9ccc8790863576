/*
 * Assigns a PlayerRepository2 directly to a PlayerByIdLoader's playerRepository field.
 */
package app.usecase;

import repository.PlayerRepository2;

public abstract class ConfigSetterT {
    public static void setPlayerRepository(PlayerByIdLoader playerByIdLoader, PlayerRepository2 arg) {
        playerByIdLoader.playerRepository = arg;
    }
}
