/*
 * Returns a new PlayersLoader on each call; no instance is reused.
 */
package app.usecase;

import inject.Injector;

public abstract class SwitchConfigFactory implements Injector {
    public static PlayersLoader create() {
        return new PlayersLoader();
    }
}
