package repository;

import hg.g_2;
import net.weltanex.belotescore.data.models.DBExport;

public interface DbExportRepository2 extends DateRangeRepository {
    /**
     * Adds an import operation taking a DBExport, alongside the date lookups.
     */
    g_2 importExport(DBExport export);
}
