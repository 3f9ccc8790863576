/*
 * Generic create, read, update and delete over a BaseDao, with each public operation deferred
 * through execute or executeForResult so that it runs on the background scheduler only when
 * subscribed. dao must be assigned before any returned Single is subscribed.
 */
package repository

import app.dao.BaseDao
import entity.BaseEntity
import io.reactivex.Single

abstract class EntityRepository(private val clazz: Class<*>) : BackgroundRepository(),
    BaseRepository {
    lateinit var dao: BaseDao<BaseEntity, Any>

    private fun insertEntity(
        entity: BaseEntity,
    ) = dao.create(entity)

    /**
     * The cast does not check the elements, so a non-BaseEntity element fails only where the DAO
     * uses it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun insertAllEntities(entities: Collection<*>) = dao.create(entities as Collection<BaseEntity>)

    private fun deleteEntity(entity: BaseEntity) = dao.delete(entity)

    private fun deleteEntityById(id: Any) = dao.deleteById(id)

    private fun getEntity(id: Any) = dao.get(id)

    private fun updateEntity(entity: BaseEntity) = dao.update(entity)

    /**
     * Runs dao.update on the entity and emits the value it returns.
     */
    override fun findAllBy(entity: BaseEntity): Single<*> = execute { updateEntity(entity) }

    /**
     * Runs dao.create on one entity and emits the value it returns.
     */
    override fun findFirstBy(entity: BaseEntity): Single<*> = execute { insertEntity(entity) }

    /**
     * Runs dao.delete and emits its return value wrapped in Result.success.
     */
    override fun countBy(entity: BaseEntity): Single<*> = executeForResult { deleteEntity(entity) }

    override fun create(entities: Collection<*>) = execute { insertAllEntities(entities) }

    override fun deleteById(id: Any) = execute { deleteEntityById(id) }

    /**
     * Wraps the lookup in Result.success, so a null from dao.get still emits instead of failing
     * the Single.
     */
    override fun get(id: Any) = executeForResult { getEntity(id) }
}
