/*
 * Gives subclasses generic CRUD over an ORMLite dao that each subclass supplies. Single-entity
 * create, update and delete return the entity or id passed in, not the row count that ORMLite
 * reports.
 */
package app.dao

import com.j256.ormlite.dao.Dao
import entity.BaseEntity

/**
 * Base CRUD functionalities
 */
abstract class BaseDao<T : BaseEntity, ID> {

    abstract val dao: Dao<T, ID>

    /**
     * Must be assigned before a subclass first reads its lazy dao, because those lazy blocks call
     * getDao on this helper.
     */
    lateinit var databaseHelper: GameDatabaseHelper

    fun create(entities: Collection<T>): Int {
        return dao.create(entities)
    }

    fun create(entity: T): T {
        dao.create(entity)
        return entity
    }

    open fun update(entity: T): T {
        dao.update(entity)
        return entity
    }

    open fun get(id: ID): T? {
        return dao.queryForId(id)
    }

    fun queryAll(): List<T> {
        return dao.queryForAll()
    }

    fun delete(entity: T): Any? {
        dao.delete(entity)
        return entity.id
    }

    fun deleteById(id: ID): ID {
        dao.deleteById(id)
        return id
    }
}
