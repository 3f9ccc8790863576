package repository;

import hg.g_2;

/**
 * Adds lookups by an array of names, optionally with one extra name.
 */
public interface StringRepository extends BaseRepository {
    g_2 findByNames(String[] names);

    g_2 findByNameAndNames(String name, String[] names);
}
