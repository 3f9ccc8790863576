package repository;

import java.util.Collection;
import java.util.List;

import io.reactivex.Single;

/**
 * Round words saved and deleted, rounds looked up and updated, on top of BaseRepository.
 */
public interface RoundRepository extends BaseRepository {
    Single saveRoundWords(Collection roundWords);

    Single findTopRounds(Integer playerId, Integer gameId, long limit);

    Single findRoundsByTypes(Integer gameId, List types);

    Single deleteRoundWords(List roundWords);

    Single updateRounds(List rounds);
}
