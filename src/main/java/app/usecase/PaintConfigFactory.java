/*
 * Returns a new RoundsForGameUseCase on each call; no instance is reused.
 */
package app.usecase;

import inject.Injector;

public abstract class PaintConfigFactory implements Injector {
    public static RoundsForGameUseCase create() {
        return new RoundsForGameUseCase();
    }
}
