/*
 * Returns a new ExportRecentGamesUseCase on each call; no instance is reused.
 */
package app.usecase;

import inject.Injector;

public abstract class PagerConfigFactory implements Injector {
    public static ExportRecentGamesUseCase create() {
        return new ExportRecentGamesUseCase();
    }
}
