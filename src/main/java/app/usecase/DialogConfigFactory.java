/*
 * Returns a new GetPlayerRankingsStatisticsUseCase on each call; no instance is reused.
 */
package app.usecase;

import inject.Injector;

public abstract class DialogConfigFactory implements Injector {
    public static GetPlayerRankingsStatisticsUseCase create() {
        return new GetPlayerRankingsStatisticsUseCase();
    }
}
