/*
 * Returns a new RoomGamesUseCase, made with the no-argument constructor, every time newInstance
 * runs.
 */
package sj;

public abstract class RoomGamesUseCaseProvider implements uf.Factory {
  public static RoomGamesUseCase newInstance() {
    return new RoomGamesUseCase();
  }
}
