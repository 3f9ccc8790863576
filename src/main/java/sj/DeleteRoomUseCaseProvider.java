/*
 * Each newInstance call builds a separate DeleteRoomUseCase with the no-argument constructor.
 */
package sj;

public abstract class DeleteRoomUseCaseProvider implements uf.Factory {
  public static DeleteRoomUseCase newInstance() {
    return new DeleteRoomUseCase();
  }
}
