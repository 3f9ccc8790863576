package repository;

import java.util.Collection;
import java.util.List;

import hg.g_2;

/**
 * Round-specific batch deletes, saves and updates on top of BaseRepository.
 */
public interface RoundRepository extends BaseRepository {
    g_2 deleteAll(Collection rounds);

    g_2 findRound(Integer first, Integer second, long value);

    g_2 updateRound(Integer id, List items);

    g_2 saveRounds(List rounds);

    g_2 removeRounds(List rounds);
}
