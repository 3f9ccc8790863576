/*
 * Returns a new RecycleTileUseCase on each call; no instance is reused.
 */
package app.usecase;

import inject.Injector;

public abstract class LayoutConfigFactory implements Injector {
    public static RecycleTileUseCase create() {
        return new RecycleTileUseCase();
    }
}
