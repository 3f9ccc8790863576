/*
 * Each newInstance call returns a new CreateRoomUseCase built with its no-argument constructor.
 */
package sj;

public abstract class CreateRoomUseCaseProvider implements uf.Factory {
  public static CreateRoomUseCase newInstance() {
    return new CreateRoomUseCase();
  }
}
