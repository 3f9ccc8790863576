/*
 * Returns a new CreateGameUseCase on each call; no instance is reused.
 */
package app.usecase;

import inject.Injector;

public abstract class TabConfigFactory implements Injector {
    public static CreateGameUseCase create() {
        return new CreateGameUseCase();
    }
}
