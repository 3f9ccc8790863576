/*
 * Copies the app's SQLite database file out to a chosen directory and copies a file back over it,
 * using the same 1024-byte read/write loop both ways. Both methods build the file path under the
 * app data directory's databases folder. After a restore, Player's ORMLite object cache is cleared
 * so cached Player objects are not returned in place of rows read from the copied file.
 */
package app.dao

import android.content.Context
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import net.weltanex.belotescore.data.models.Player

/**
 * Base implementation of database manager
 */
abstract class BaseDatabaseHelper(protected val context: Context, databaseName: String, version: Int) : OrmLiteSqliteOpenHelper(context, databaseName, null, version) {

    /**
     * Ends with a separator, so a bare file name can be appended directly.
     */
    private val databaseDirectory = context.dataDir.path + File.separator + "databases" + File.separator

    fun copyDatabaseTo(path: String): String {
        // The copy keeps the database file name, so a restore can take it back from the same
        // directory.
        val outputFile = path + File.separator + "scrabble_assistant.db"
        val inputFile = databaseDirectory + "scrabble_assistant.db"

        FileInputStream(inputFile).use { input ->
            FileOutputStream(outputFile).use { output ->
                val buffer = ByteArray(1024)
                var bytesRead: Int

                // read returns -1 at end of stream, which ends the loop; each pass writes only the
                // bytesRead bytes actually filled.
                while (true) {
                    bytesRead = input.read(buffer)
                    if (bytesRead > 0) output.write(buffer, 0, bytesRead) else break
                }
            }
        }

        return outputFile
    }

    @Throws(IOException::class)
    fun restoreDatabase(path: String) {
        val inputFile = databaseDirectory + "scrabble_assistant.db"

        FileInputStream(path).use { input ->
            FileOutputStream(inputFile).use { output ->
                val buffer = ByteArray(1024)
                var bytesRead: Int

                while (true) {
                    bytesRead = input.read(buffer)
                    if (bytesRead > 0) output.write(buffer, 0, bytesRead) else break
                }
            }
        }

        // Only Player's cache is cleared; daos for other entity classes keep whatever objects they
        // have cached.
        getDao(Player::class.java).clearObjectCache()
    }
}
