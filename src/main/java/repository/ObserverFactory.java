/*
 * Static provider that builds a new GamePlayerRepository on each provide call.
 */
package repository;

public abstract class ObserverFactory implements uf.d_2 {
    public static GamePlayerRepository provide() {
        return new GamePlayerRepository();
    }
}
