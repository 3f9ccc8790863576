/*
 * Adds a lookup by timestamp and Date, returned as a Single.
 */
package repository;

import java.util.Date;

import io.reactivex.Single;

public interface DateRangeRepository extends BaseRepository {
    Single findByDate(long timestamp, Date type);
}
