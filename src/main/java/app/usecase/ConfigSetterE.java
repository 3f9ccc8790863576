/*
 * Assigns a PlayerScoreRepository directly to the playerScoreRepository field of a
 * GetPlayerRankingsStatisticsUseCase, with no checks.
 */
package app.usecase;

import repository.PlayerScoreRepository;

public abstract class ConfigSetterE {
    public static void setPlayerScoreRepository(GetPlayerRankingsStatisticsUseCase getPlayerRankingsStatisticsUseCase, PlayerScoreRepository arg) {
        getPlayerRankingsStatisticsUseCase.playerScoreRepository = arg;
    }
}
