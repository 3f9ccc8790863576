/*
 * Returns a new RoundScoreHandler on each call; no instance is reused.
 */
package app.usecase;

import inject.Injector;

public abstract class TextConfigFactory implements Injector {
    public static RoundScoreHandler create() {
        return new RoundScoreHandler();
    }
}
