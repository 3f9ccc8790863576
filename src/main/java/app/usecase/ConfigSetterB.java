/*
 * Sets the two repository fields of a ScreenConfig, its PlayerScoreRepository and RoundRepository.
 * Each setter assigns one field directly and independently.
 */
package app.usecase;

import repository.PlayerScoreRepository;
import repository.RoundRepository;

public abstract class ConfigSetterB {
    public static void setPlayerScoreRepository(ScreenConfig screenConfig, PlayerScoreRepository arg) {
        screenConfig.playerScoreRepository = arg;
    }

    public static void setRoundRepository(ScreenConfig screenConfig, RoundRepository arg) {
        screenConfig.roundRepository = arg;
    }
}
