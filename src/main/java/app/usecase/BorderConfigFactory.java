/*
 * Returns a new ChallengerUseCase on each call; no instance is reused.
 */
package app.usecase;

import inject.Injector;

public abstract class BorderConfigFactory implements Injector {
    public static ChallengerUseCase create() {
        return new ChallengerUseCase();
    }
}
