/*
 * Returns a new ScoreboardImageUseCase on each call; no instance is reused.
 */
package app.usecase;

import inject.Injector;

public abstract class ListItemConfigFactory implements Injector {
    public static ScoreboardImageUseCase create() {
        return new ScoreboardImageUseCase();
    }
}
