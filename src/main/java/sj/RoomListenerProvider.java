/*
 * newInstance creates a separate RoomListener on each call, using the no-argument constructor.
 */
package sj;

public abstract class RoomListenerProvider implements uf.Factory {
  public static RoomListener newInstance() {
    return new RoomListener();
  }
}
