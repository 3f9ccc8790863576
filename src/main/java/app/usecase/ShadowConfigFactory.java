/*
 * Returns a new GamesObserverUseCase on each call; no instance is reused.
 */
package app.usecase;

import inject.Injector;

public abstract class ShadowConfigFactory implements Injector {
    public static GamesObserverUseCase create() {
        return new GamesObserverUseCase();
    }
}
