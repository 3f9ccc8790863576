/*
 * Assigns a RoundRepository directly to a RoundsForGameUseCase's roundRepository field.
 */
package app.usecase;

import repository.RoundRepository;

public abstract class ConfigSetterQ {
    public static void setRoundRepository(RoundsForGameUseCase roundsForGameUseCase, RoundRepository arg) {
        roundsForGameUseCase.roundRepository = arg;
    }
}
