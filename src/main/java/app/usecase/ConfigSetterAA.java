/*
 * Assigns a PlayerRepository2 directly to a PlayersLoader's playerRepository field.
 */
package app.usecase;

import repository.PlayerRepository2;

public abstract class ConfigSetterAA {
    public static void setPlayerRepository(PlayersLoader playersLoader, PlayerRepository2 arg) {
        playersLoader.playerRepository = arg;
    }
}
