/*
 * Field injectors for ImportDbPresenter: bindModel stores the ImportDatabase in importDBUseCase
 * and bindListener stores the AnonymousSignIn in authenticationManager, each replacing any earlier
 * value.
 */
package app.export;

import app.backup.ImportDatabase;
import app.game.AnonymousSignIn;

/**
 * Injects the dependencies of {@link ImportDbPresenter}.
 *
 */
public abstract class ImportComponentBinder {

    public static void bindModel(ImportDbPresenter presenter, ImportDatabase importDBUseCase) {
        presenter.importDBUseCase = importDBUseCase;
    }

    public static void bindListener(ImportDbPresenter presenter, AnonymousSignIn authenticationManager) {
        presenter.authenticationManager = authenticationManager;
    }
}
