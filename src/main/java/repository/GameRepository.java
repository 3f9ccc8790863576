package repository;

import hg.g_2;

public interface GameRepository extends BaseRepository {
    /**
     * Adds a score lookup keyed by two int arguments.
     */
    g_2 findGameScores(int first, int second);

}
