package repository;

import java.util.Collection;

import entity.BaseEntity;
import hg.g_2;

/**
 * Common operations inherited by the more specific repository interfaces.
 */
public interface BaseRepository {
    g_2 findAllBy(BaseEntity entity);

    g_2 findFirstBy(BaseEntity entity);

    g_2 countBy(BaseEntity entity);

    g_2 create(Collection entities);

    g_2 deleteById(Object id);

    g_2 get(Object id);
}
