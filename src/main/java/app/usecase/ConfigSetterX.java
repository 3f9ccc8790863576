/*
 * Assigns a PlayerRepository2 directly to a PlayerSearchUseCase's playerRepository field.
 */
package app.usecase;

import repository.PlayerRepository2;

public abstract class ConfigSetterX {
    public static void setPlayerRepository(PlayerSearchUseCase playerSearchUseCase, PlayerRepository2 arg) {
        playerSearchUseCase.playerRepository = arg;
    }
}
