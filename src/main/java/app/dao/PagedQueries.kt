/*
 * Adds offset/limit paging to BaseDao, ordering newest-modified first and breaking ties by
 * newest-created, so the entity's table needs both columns.
 */
package app.dao

import entity.BaseEntity

/**
 * Paged queries
 */
abstract class PagedQueries<T : BaseEntity, ID> : BaseDao<T, ID>() {

    /**
     * Find paged result.
     */
    open fun findPage(offset: Int, limit: Int): List<T> {

        val queryBuilder = dao.queryBuilder()

        queryBuilder.orderBy("modification_date", false)
            .orderBy("creation_date", false)
            .limit(limit.toLong())
            .offset(offset.toLong())

        return dao.query(queryBuilder.prepare())
    }
}
