/*
 * Injects a RoundWordDaoContract into a RoundWordRepository by setting its roundWordDao field.
 */
package repository;

import app.dao.RoundWordDaoContract;

public abstract class RoundBinder {
    public static void bind(RoundWordRepository repository, RoundWordDaoContract dao) {
        repository.roundWordDao = dao;
    }
}
