/*
 * Returns a new AddRoundUseCase on each call; no instance is reused.
 */
package app.usecase;

import inject.Injector;

public abstract class ThemeConfigFactory implements Injector {
    public static AddRoundUseCase create() {
        return new AddRoundUseCase();
    }
}
