/*
 * Returns a new GameByIdLoader on each call; no instance is reused.
 */
package app.usecase;

import inject.Injector;

public abstract class SpinnerConfigFactory implements Injector {
    public static GameByIdLoader create() {
        return new GameByIdLoader();
    }
}
