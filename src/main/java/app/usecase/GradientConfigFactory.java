/*
 * Returns a new UpdatePlayerUseCase on each call; no instance is reused.
 */
package app.usecase;

import inject.Injector;

public abstract class GradientConfigFactory implements Injector {
    public static UpdatePlayerUseCase create() {
        return new UpdatePlayerUseCase();
    }
}
