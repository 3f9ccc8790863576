/*
 * Sets a ChallengeRoundHandler's repositories: the PlayerScoreRepository goes into gameRepository
 * and the RoundRepository into roundRepository. Each is assigned directly and independently.
 */
package app.usecase;

import repository.PlayerScoreRepository;
import repository.RoundRepository;

public abstract class ConfigSetterG {
    public static void setGameRepository(ChallengeRoundHandler challengeRoundHandler, PlayerScoreRepository arg) {
        challengeRoundHandler.gameRepository = arg;
    }

    public static void setRoundRepository(ChallengeRoundHandler challengeRoundHandler, RoundRepository arg) {
        challengeRoundHandler.roundRepository = arg;
    }
}
