/*
 * EntityRepository set up for the GamesObserver entity class, exposing only the base contract.
 */
package repository;

import net.weltanex.belotescore.data.models.GamesObserver;

public abstract class GamesObserverRepository extends EntityRepository implements  BaseRepository{
    public GamesObserverRepository() {
        super(GamesObserver.class);
    }


}
