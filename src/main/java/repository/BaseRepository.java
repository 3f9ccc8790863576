/*
 * Shared repository contract in which every lookup, count, create, delete and get returns an
 * RxJava Single.
 */
package repository;

import java.util.Collection;

import entity.BaseEntity;
import io.reactivex.Single;

public interface BaseRepository {
    Single findAllBy(BaseEntity entity);

    Single findFirstBy(BaseEntity entity);

    Single countBy(BaseEntity entity);

    Single create(Collection entities);

    Single deleteById(Object id);

    Single get(Object id);
}
