/*
 * Returns a new ListConfig on each call; no instance is reused.
 */
package app.usecase;

import inject.Injector;

public abstract class ListConfigFactory implements Injector {
    public static ListConfig create() {
        return new ListConfig();
    }
}
