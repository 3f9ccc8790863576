/*
 * Adds lookups by an array of names, alone or with one extra name.
 */
package repository;

import io.reactivex.Single;

public interface StringRepository extends BaseRepository {
    Single findByNames(String[] names);

    Single findByNameAndNames(String name, String[] names);
}
