/*
 * Each newInstance call creates a separate RoomCodeListener through its no-argument constructor.
 */
package sj;

public abstract class RoomCodeListenerProvider implements uf.Factory {
  public static RoomCodeListener newInstance() {
    return new RoomCodeListener();
  }
}
