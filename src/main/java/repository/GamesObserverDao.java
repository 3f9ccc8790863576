package repository;

import java.util.List;

import hg.g_2;
import net.weltanex.belotescore.data.models.GamesObserver;

/**
 * GamesObserver-specific save, delete and lookup calls on top of BaseRepository.
 */
public interface GamesObserverDao extends BaseRepository{
    g_2 save(GamesObserver entity);

    g_2 getAll();

    g_2 saveAll(List gamesObservers);

    g_2 delete2(GamesObserver gamesObserver);

    g_2 findByIdAndName(long by, String name);

}
