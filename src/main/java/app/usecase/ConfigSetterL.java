/*
 * Assigns a PlayerRepository2 directly to a GetPlayerUseCase's playerRepository field.
 */
package app.usecase;

import repository.PlayerRepository2;

public abstract class ConfigSetterL {
    public static void setPlayerRepository(GetPlayerUseCase getPlayerUseCase, PlayerRepository2 arg) {
        getPlayerUseCase.playerRepository = arg;
    }
}
