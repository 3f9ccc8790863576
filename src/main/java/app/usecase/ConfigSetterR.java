/*
 * Assigns a PlayerRepository2 directly to an UpdatePlayerUseCase's playerRepository field.
 */
package app.usecase;

import repository.PlayerRepository2;

public abstract class ConfigSetterR {
    public static void setPlayerRepository(UpdatePlayerUseCase updatePlayerUseCase, PlayerRepository2 arg) {
        updatePlayerUseCase.playerRepository = arg;
    }
}
