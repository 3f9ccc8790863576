/*
 * Assigns a PlayerScoreRepository directly to a GameByIdUseCase's gameRepository field.
 */
package app.usecase;

import repository.PlayerScoreRepository;

public abstract class ConfigSetterI {
    public static void setGameRepository(GameByIdUseCase gameByIdUseCase, PlayerScoreRepository arg) {
        gameByIdUseCase.gameRepository = arg;
    }
}
