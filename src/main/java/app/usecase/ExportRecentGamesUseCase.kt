/*
 * Fetches export records for the given Long from the export repository, limited by a cutoff of one
 * year before the current time.
 */
package app.usecase

import io.reactivex.Single
import repository.DbExportRepository2
import usecases.UseCase
import java.util.Calendar
import javax.inject.Inject
import net.weltanex.belotescore.data.models.DBExport

class ExportRecentGamesUseCase @Inject constructor() : UseCase<Long, List<DBExport>>() {
    @Inject lateinit var dbExportRepository: DbExportRepository2

    override fun createSingle(parameter: Long): Single<List<DBExport>> {
        return exportRecentGames(parameter)
    }

    protected fun exportRecentGames(parameter: Long): Single<List<DBExport>> {
        val calendar = Calendar.getInstance()
        // Exactly 365 days are subtracted. When that span contains a 29 February, the cutoff falls
        // one calendar day later than the same date a year earlier.
        calendar.add(Calendar.DAY_OF_YEAR, -365)
        val lastYear = calendar.time
        @Suppress("UNCHECKED_CAST")
        return dbExportRepository.findByDate(parameter, lastYear) as Single<List<DBExport>>
    }
}
