/*
 * Returns a new ScreenConfig on each call; no instance is reused.
 */
package app.usecase;

import inject.Injector;

public abstract class ScreenConfigFactory implements Injector {
    public static ScreenConfig create() {
        return new ScreenConfig();
    }
}
