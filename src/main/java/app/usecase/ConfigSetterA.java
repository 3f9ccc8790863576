/*
 * Stores a DbExportRepository2 into an ExportRecentGamesUseCase's dbExportRepository field by
 * direct assignment.
 */
package app.usecase;

import repository.DbExportRepository2;

public abstract class ConfigSetterA {
    public static void setDbExportRepository(ExportRecentGamesUseCase exportRecentGamesUseCase, DbExportRepository2 arg) {
        exportRecentGamesUseCase.dbExportRepository = arg;
    }
}
