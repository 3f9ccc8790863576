/*
 * Field injector for LatestExportsPresenter: the given ExportRecentGamesUseCase goes into
 * getLatestDBExportsUseCase, replacing any value already there.
 */
package app.export;

import app.usecase.ExportRecentGamesUseCase;

/**
 * Injects the dependencies of {@link LatestExportsPresenter}.
 *
 */
public abstract class ExportComponentBinder {

    public static void bindModel(LatestExportsPresenter presenter, ExportRecentGamesUseCase latestDBExportsUseCase) {
        presenter.getLatestDBExportsUseCase = latestDBExportsUseCase;
    }
}
