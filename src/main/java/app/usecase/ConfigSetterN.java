/*
 * Sets an UpdateRoundsUseCase's repositories: the PlayerScoreRepository goes into gameRepository
 * and the RoundRepository into roundRepository. Each is assigned directly.
 */
package app.usecase;

import repository.PlayerScoreRepository;
import repository.RoundRepository;

public abstract class ConfigSetterN {
    public static void setGameRepository(UpdateRoundsUseCase updateRoundsUseCase, PlayerScoreRepository arg) {
        updateRoundsUseCase.gameRepository = arg;
    }

    public static void setRoundRepository(UpdateRoundsUseCase updateRoundsUseCase, RoundRepository arg) {
        updateRoundsUseCase.roundRepository = arg;
    }
}
