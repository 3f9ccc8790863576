/*
 * Static provider that builds a new GamesObserverRepository2 on each provide call.
 */
package repository;

public abstract class ScoreFactory implements uf.d_2{
    public static GamesObserverRepository2 provide(){
        return new GamesObserverRepository2();
    }
}
