/*
 * Adds importing a DBExport, as a Single, to the date-range contract.
 */
package repository;

import io.reactivex.Single;
import net.weltanex.belotescore.data.models.DBExport;

public interface DbExportRepository2 extends DateRangeRepository {
    Single importExport(DBExport export);
}
