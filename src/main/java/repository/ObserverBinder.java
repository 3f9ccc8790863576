/*
 * Static provider that returns a new RoundWordRepository on each provide call.
 */
package repository;

public abstract class ObserverBinder implements uf.d_2 {
    public static RoundWordRepository provide() {
        return new RoundWordRepository();
    }
}
