/*
 * Injects a GamePlayerDaoContract into a GamePlayerRepository by assigning its gamePlayerDao
 * field.
 */
package repository;

import app.dao.GamePlayerDaoContract;

public abstract class ObserverFieldBinder {
    public static void bind(GamePlayerRepository repository, GamePlayerDaoContract dao) {
        repository.gamePlayerDao = dao;
    }
}
