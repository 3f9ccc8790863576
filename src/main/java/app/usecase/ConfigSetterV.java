/*
 * Assigns a RoundRepository directly to a NotImplementedUseCase's repository field.
 */
package app.usecase;

import repository.RoundRepository;

public abstract class ConfigSetterV {
    public static void setRepository(NotImplementedUseCase notImplementedUseCase, RoundRepository arg) {
        notImplementedUseCase.repository = arg;
    }
}
