/*
 * Returns a new NotImplementedUseCase on each call; no instance is reused.
 */
package app.usecase;

import inject.Injector;

public abstract class TableConfigFactory implements Injector {
    public static NotImplementedUseCase create() {
        return new NotImplementedUseCase();
    }
}
