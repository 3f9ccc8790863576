/*
 * Returns a new GameByIdUseCase on each call; no instance is reused.
 */
package app.usecase;

import inject.Injector;

public abstract class IconConfigFactory implements Injector {
    public static GameByIdUseCase create() {
        return new GameByIdUseCase();
    }
}
