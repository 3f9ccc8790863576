/*
 * Field injectors for ExportDbPresenter: each of the four static methods writes one dependency
 * into one presenter field. Read the parameter types rather than the method names to see which
 * field is set.
 */
package app.export;

import app.backup.ExportDatabase;
import app.game.AnonymousSignIn;
import app.usecase.DictionaryCacheLoader;
import app.usecase.ExportRecentGamesUseCase;

/**
 * Injects the dependencies of {@link ExportDbPresenter}.
 *
 */
public abstract class ExportComponentRootBinder {

    public static void bindRouter(ExportDbPresenter presenter, ExportRecentGamesUseCase latestDBExportsUseCase) {
        presenter.getLatestDBExportsUseCase = latestDBExportsUseCase;
    }

    /**
     * A DictionaryCacheLoader, not a save use case type, is what fills saveDBUseCase.
     */
    public static void bindState(ExportDbPresenter presenter, DictionaryCacheLoader saveDBUseCase) {
        presenter.saveDBUseCase = saveDBUseCase;
    }

    public static void bindModel(ExportDbPresenter presenter, ExportDatabase exportDBUseCase) {
        presenter.exportDBUseCase = exportDBUseCase;
    }

    public static void bindListener(ExportDbPresenter presenter, AnonymousSignIn authenticationManager) {
        presenter.authenticationManager = authenticationManager;
    }
}
