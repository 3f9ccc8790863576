/*
 * Writes the Application and GameDatabaseHelper fields of a DictionaryCacheLoader. Each setter
 * assigns one field directly, with no null check and no return value.
 */
package app.usecase;

import android.app.Application;
import app.dao.GameDatabaseHelper;

public abstract class AppConfigSetter {
    public static void setApp(DictionaryCacheLoader dictionaryCacheLoader, Application application) {
        dictionaryCacheLoader.app = application;
    }

    public static void setDatabaseHelper(DictionaryCacheLoader dictionaryCacheLoader, GameDatabaseHelper gameDatabaseHelper) {
        dictionaryCacheLoader.databaseHelper = gameDatabaseHelper;
    }
}
