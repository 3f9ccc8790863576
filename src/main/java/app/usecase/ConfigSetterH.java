/*
 * Sets a RoundScoreHandler's repositories: the PlayerScoreRepository goes into gameRepository and
 * the RoundRepository into roundRepository. Each is assigned directly.
 */
package app.usecase;

import repository.PlayerScoreRepository;
import repository.RoundRepository;

public abstract class ConfigSetterH {
    public static void setGameRepository(RoundScoreHandler roundScoreHandler, PlayerScoreRepository arg) {
        roundScoreHandler.gameRepository = arg;
    }

    public static void setRoundRepository(RoundScoreHandler roundScoreHandler, RoundRepository arg) {
        roundScoreHandler.roundRepository = arg;
    }
}
