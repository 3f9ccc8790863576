/*
 * Returns a new RoundQueryUseCase on each call; no instance is reused.
 */
package app.usecase;

import inject.Injector;

public abstract class ViewConfigFactory implements Injector {
    public static RoundQueryUseCase create() {
        return new RoundQueryUseCase();
    }
}
