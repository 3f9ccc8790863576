package repository;

import java.util.Date;

import hg.g_2;

/**
 * Adds a lookup taking a timestamp together with a Date argument.
 */
public interface DateRangeRepository extends BaseRepository {
    g_2 findByDate(long timestamp, Date type);
}
