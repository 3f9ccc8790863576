package repository

import dao.BaseEntityDaoContract
import entities.BaseEntity
import hg.g_2

abstract class EntityRepository(private val clazz: Class<*>) : BackgroundRepository(),
    BaseRepository {
    /**
     * Must be set before any call; subclasses cast it to their own DAO type, so another type fails
     * with ClassCastException.
     */
    lateinit var dao: BaseEntityDaoContract

    private fun insertEntity(
        entity: BaseEntity,
    ) = dao.create(entity)

    private fun insertAllEntities(entities: Collection<*>) = dao.create(entities)

    private fun deleteEntity(entity: BaseEntity) = dao.delete(entity)

    private fun deleteEntityById(id: Any) = dao.deleteById(id)

    private fun getEntity(id: Any) = dao.get(id)

    private fun updateEntity(entity: BaseEntity) = dao.update(entity)

    override fun findAllBy(entity: BaseEntity): g_2<*> = execute { updateEntity(entity) }

    override fun findFirstBy(entity: BaseEntity): g_2<*> = execute { insertEntity(entity) }

    /**
     * Deletes the entity; only this and get wrap the outcome in a Result.
     */
    override fun countBy(entity: BaseEntity): g_2<*> = executeForResult { deleteEntity(entity) }

    override fun create(entities: Collection<Any>) = execute { insertAllEntities(entities) }

    override fun deleteById(id: Any) = execute { deleteEntityById(id) }

    override fun get(id: Any) = executeForResult { getEntity(id) }
}
