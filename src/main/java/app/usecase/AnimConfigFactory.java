/*
 * Returns a new GetPlayerUseCase on each call; no instance is reused.
 */
package app.usecase;

import inject.Injector;

public abstract class AnimConfigFactory implements Injector {
    public static GetPlayerUseCase create() {
        return new GetPlayerUseCase();
    }
}
