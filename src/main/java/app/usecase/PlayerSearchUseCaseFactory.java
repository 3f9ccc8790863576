/*
 * Returns a new PlayerSearchUseCase on each call; no instance is reused.
 */
package app.usecase;

import inject.Injector;

public abstract class PlayerSearchUseCaseFactory implements Injector {
    public static PlayerSearchUseCase create() {
        return new PlayerSearchUseCase();
    }
}
