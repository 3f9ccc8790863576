/*
 * Returns a new GamePlayerUpdateHandler on each call; no instance is reused.
 */
package app.usecase;

import inject.Injector;

public abstract class MenuConfigFactory implements Injector {
    public static GamePlayerUpdateHandler create() {
        return new GamePlayerUpdateHandler();
    }
}
