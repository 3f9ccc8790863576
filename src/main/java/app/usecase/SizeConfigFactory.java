/*
 * Returns a new UpdateRoundsUseCase on each call; no instance is reused.
 */
package app.usecase;

import inject.Injector;

public abstract class SizeConfigFactory implements Injector {
    public static UpdateRoundsUseCase create() {
        return new UpdateRoundsUseCase();
    }
}
