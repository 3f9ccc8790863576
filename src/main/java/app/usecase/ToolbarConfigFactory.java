/*
 * Returns a new PlayerLoaderById on each call; no instance is reused.
 */
package app.usecase;

import inject.Injector;

public abstract class ToolbarConfigFactory implements Injector {
    public static PlayerLoaderById create() {
        return new PlayerLoaderById();
    }
}
