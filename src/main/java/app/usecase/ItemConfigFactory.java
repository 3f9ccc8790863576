/*
 * Returns a new ItemConfig on each call; no instance is reused.
 */
package app.usecase;

import inject.Injector;

public abstract class ItemConfigFactory implements Injector {
    public static ItemConfig create() {
        return new ItemConfig();
    }
}
