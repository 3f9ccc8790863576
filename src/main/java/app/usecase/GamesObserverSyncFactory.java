/*
 * Returns a new GamesObserverSync on each call; no instance is reused.
 */
package app.usecase;

import inject.Injector;

public abstract class GamesObserverSyncFactory implements Injector {
    public static GamesObserverSync create() {
        return new GamesObserverSync();
    }
}
