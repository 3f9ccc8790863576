/*
 * Returns a new ChallengeRoundHandler on each call; no instance is reused.
 */
package app.usecase;

import inject.Injector;

public abstract class ButtonConfigFactory implements Injector {
    public static ChallengeRoundHandler create() {
        return new ChallengeRoundHandler();
    }
}
