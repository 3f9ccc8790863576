/*
 * Maps one row of the db_export table through ORMLite: a generated key, a code that no two rows
 * may share, and a timestamp that can't be null.
 */
package net.weltanex.belotescore.data.models

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import entity.BaseEntity
import java.io.Serializable
import java.util.Date

@DatabaseTable(tableName = DBExport.DBEXPORT_TABLE)
class DBExport : Serializable, BaseEntity {

    companion object {
        const val DBEXPORT_TABLE = "db_export"
        private const val DBEXPORT_ID = "id"
        private const val DBEXPORT_CODE = "code"
        private const val DBEXPORT_DATETIME = "date_time"
    }

    /**
     * ORMLite fills this on insert, so the setter is private; it stays null until the object has
     * been created in the table.
     */
    @DatabaseField(columnName = DBEXPORT_ID, generatedId = true)
    var dbExportId: Long? = null
        private set

    @DatabaseField(columnName = DBEXPORT_CODE, unique = true)
    var code: String? = null

    @DatabaseField(columnName = DBEXPORT_DATETIME, canBeNull = false)
    var datetime: Date = Date()

    override val id get() = dbExportId

}
