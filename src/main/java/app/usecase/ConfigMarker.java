/*
 * Abstract base for use-case inputs that declares no members of its own.
 */
package app.usecase;

import usecases.UseCaseInput;

public abstract class ConfigMarker implements UseCaseInput {
}
