/*
 * Base repository contract plus a game score lookup by two ints.
 */
package repository;

import io.reactivex.Single;

public interface GameRepository extends BaseRepository {
    Single findGameScores(int first, int second);

}
