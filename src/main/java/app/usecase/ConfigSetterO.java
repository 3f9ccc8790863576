/*
 * Sets a ChallengerUseCase's repositories: the PlayerScoreRepository goes into gameRepository and
 * the RoundRepository into roundRepository. Each is assigned directly.
 */
package app.usecase;

import repository.PlayerScoreRepository;
import repository.RoundRepository;

public abstract class ConfigSetterO {
    public static void setGameRepository(ChallengerUseCase challengerUseCase, PlayerScoreRepository arg) {
        challengerUseCase.gameRepository = arg;
    }

    public static void setRoundRepository(ChallengerUseCase challengerUseCase, RoundRepository arg) {
        challengerUseCase.roundRepository = arg;
    }
}
