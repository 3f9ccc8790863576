/*
 * Supplies the app-wide objects Hilt builds on request: default preferences, resources, an IO and
 * a main-thread scheduler, one database helper, the DAOs tied to it, and the repositories over
 * those DAOs. Each DAO is created empty and handed the shared helper through on. Each repository
 * is created empty and given its DAO and the IO scheduler through over, plus any second DAO it
 * needs. Helper, DAOs and repositories are @Singleton, so all their consumers share one instance
 * of each.
 */
package app.hilt

import android.app.Application
import android.content.SharedPreferences
import android.content.res.Resources
import androidx.preference.PreferenceManager
import app.dao.BaseDao
import app.dao.DbExportDao
import app.dao.GameDao
import app.dao.GameDatabaseHelper
import app.dao.GamePlayerDao
import app.dao.GamesObserverDao
import app.dao.PlayerStatsDao
import app.dao.RoundDao
import app.dao.RoundWordDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dictionaries.DictionaryRepository
import dictionaries.DictionaryStore
import entity.BaseEntity
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Named
import javax.inject.Singleton
import repository.DbExportRepository2
import repository.DbExportStore
import repository.EntityRepository
import repository.GamePlayerRepository
import repository.GamesObserverRepository2
import repository.PlayerPairRepository
import repository.PlayerRepository2
import repository.PlayerScoreRepository
import repository.RoundRepository
import repository.RoundWordRepository
import app.game.DictionaryImporter

/**
 * The app-wide graph: preferences, resources, the database and its DAOs, the repositories over
 * them, and the schedulers the use cases run on.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * Unscoped, so it runs on each injection, but every caller reads and writes the app's default
     * preferences file.
     */
    @Provides
    fun sharedPreferences(app: Application): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(app)

    @Provides
    fun resources(app: Application): Resources = app.resources

    /**
     * The IO scheduler, which every repository below gets as its background scheduler.
     */
    @Provides
    @Named("executorThread")
    fun executorThread(): Scheduler = Schedulers.io()

    /**
     * The Android main thread, for delivering results to views.
     */
    @Provides
    @Named("uiThread")
    fun uiThread(): Scheduler = AndroidSchedulers.mainThread()

    /**
     * One helper for the whole app, so every DAO below works through the same helper.
     */
    @Provides
    @Singleton
    fun databaseHelper(app: Application) = GameDatabaseHelper(app)

    /**
     * Sets the DAO's databaseHelper and returns the DAO itself, so each provider can create and
     * wire a DAO in one expression.
     */
    private fun <D : BaseDao<*, *>> D.on(helper: GameDatabaseHelper) = apply { databaseHelper = helper }

    /**
     * One instance per DAO type, returned as the concrete class that the repository providers
     * below ask for.
     */
    @Provides @Singleton fun gameDao(h: GameDatabaseHelper) = GameDao().on(h)
    @Provides @Singleton fun gamePlayerDao(h: GameDatabaseHelper) = GamePlayerDao().on(h)
    @Provides @Singleton fun roundDao(h: GameDatabaseHelper) = RoundDao().on(h)
    @Provides @Singleton fun roundWordDao(h: GameDatabaseHelper) = RoundWordDao().on(h)
    @Provides @Singleton fun playerStatsDao(h: GameDatabaseHelper) = PlayerStatsDao().on(h)
    @Provides @Singleton fun gamesObserverDao(h: GameDatabaseHelper) = GamesObserverDao().on(h)
    @Provides @Singleton fun dbExportDao(h: GameDatabaseHelper) = DbExportDao().on(h)

    /**
     * The cast lets any concrete DAO be stored in the repository's dao field, whose type is
     * BaseDao<BaseEntity, Any>.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <R : EntityRepository> R.over(dao: BaseDao<*, *>, scheduler: Scheduler) = apply {
        this.dao = dao as BaseDao<BaseEntity, Any>
        backgroundScheduler = scheduler
    }

    /**
     * Bound as PlayerScoreRepository but built as GamePlayerRepository over GameDao; GamePlayerDao
     * is set in also, so both DAOs are in place before Dagger hands the repository out.
     */
    @Provides
    @Singleton
    fun gameRepository(dao: GameDao, gamePlayerDao: GamePlayerDao, @Named("executorThread") s: Scheduler): PlayerScoreRepository =
        GamePlayerRepository().over(dao, s).also { it.gamePlayerDao = gamePlayerDao }

    /**
     * Same pattern: RoundDao is the main dao, and RoundWordDao is the second one.
     */
    @Provides
    @Singleton
    fun roundRepository(dao: RoundDao, roundWordDao: RoundWordDao, @Named("executorThread") s: Scheduler): RoundRepository =
        RoundWordRepository().over(dao, s).also { it.roundWordDao = roundWordDao }

    @Provides
    @Singleton
    fun playerRepository(dao: PlayerStatsDao, @Named("executorThread") s: Scheduler): PlayerRepository2 =
        PlayerPairRepository().over(dao, s)

    @Provides
    @Singleton
    fun gamesObserverRepository(dao: GamesObserverDao, @Named("executorThread") s: Scheduler): repository.GamesObserverDao =
        GamesObserverRepository2().over(dao, s)

    @Provides
    @Singleton
    fun dbExportRepository(dao: DbExportDao, @Named("executorThread") s: Scheduler): DbExportRepository2 =
        DbExportStore().over(dao, s)

    /**
     * Scoped here, so the first DictionaryStore obtained is kept and served to every
     * DictionaryRepository request.
     */
    @Provides
    @Singleton
    fun dictionaryRepository(store: DictionaryStore): DictionaryRepository = store

    @Provides
    @Singleton
    fun dictionaryImporter(app: Application, repository: DictionaryRepository) = DictionaryImporter(app, repository)
}
