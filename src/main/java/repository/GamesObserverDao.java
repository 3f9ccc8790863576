/*
 * Repository contract for GamesObserver: single and bulk save, list all, delete, and lookup by
 * long id plus name.
 */
package repository;

import java.util.List;

import io.reactivex.Single;
import net.weltanex.belotescore.data.models.GamesObserver;

public interface GamesObserverDao extends BaseRepository{
    Single save(GamesObserver entity);

    Single getAll();

    Single saveAll(List gamesObservers);

    Single delete2(GamesObserver gamesObserver);

    Single findByIdAndName(long by, String name);

}
