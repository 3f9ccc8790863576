package repository;

import java.util.Collection;
import java.util.List;

import io.reactivex.Single;

/**
 * Round-specific batch deletes, saves and updates on top of BaseRepository.
 */
public interface RoundRepository extends BaseRepository {
    Single deleteAll(Collection rounds);

    Single findRound(Integer first, Integer second, long value);

    Single updateRound(Integer id, List items);

    Single saveRounds(List rounds);

    Single removeRounds(List rounds);
}
