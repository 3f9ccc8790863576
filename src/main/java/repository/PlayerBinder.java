/*
 * Injects an EntityDaoContract into any EntityRepository by assigning its dao field.
 */
package repository;

import app.dao.EntityDaoContract;

public abstract class PlayerBinder {
    public static void bind(EntityRepository repository, EntityDaoContract dao) {
        repository.dao = dao;
    }
}
