/*
 * Returns a new GameDeleter on each call; no instance is reused.
 */
package app.usecase;

import inject.Injector;

public abstract class SeekBarConfigFactory implements Injector {
    public static GameDeleter create() {
        return new GameDeleter();
    }
}
