/*
 * Static provider that builds a new PlayerPairRepository on each provide call.
 */
package repository;

public abstract class GameBinder implements uf.d_2 {
    public static PlayerPairRepository provide() {
        return new PlayerPairRepository();
    }
}
