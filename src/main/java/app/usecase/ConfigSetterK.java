/*
 * Assigns a RoundRepository directly to a RoundQueryUseCase's roundRepository field.
 */
package app.usecase;

import repository.RoundRepository;

public abstract class ConfigSetterK {
    public static void setRoundRepository(RoundQueryUseCase roundQueryUseCase, RoundRepository arg) {
        roundQueryUseCase.roundRepository = arg;
    }
}
