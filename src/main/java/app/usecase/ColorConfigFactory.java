/*
 * Returns a new EndGameHandler on each call; no instance is reused.
 */
package app.usecase;

import inject.Injector;

public abstract class ColorConfigFactory implements Injector {
    public static EndGameHandler create() {
        return new EndGameHandler();
    }
}
