/*
 * Creates and migrates the app's SQLite schema through ORMLite. onCreate builds every table from
 * the model classes, and onOpen turns on foreign-key enforcement for each opened connection.
 * onUpgrade walks a fixed ladder of steps keyed on the stored version. Each step is its own
 * statement, so every step whose threshold is at or above oldVersion runs, lowest first, and later
 * steps can rely on columns and tables added by earlier ones. Some steps alter tables with raw
 * SQL, while others only change default shared preferences.
 */
package app.dao

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.preference.PreferenceManager
import app.util2.setDisplayLeavingWarning
import app.util2.setDisplayThisIsAGameWarning
import app.util2.setOpenAdsEnabled
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.TableUtils
import java.sql.SQLException
import java.util.Date
import net.weltanex.belotescore.data.models.DBExport
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.GamePlayer
import net.weltanex.belotescore.data.models.GamesObserver
import net.weltanex.belotescore.data.models.Player
import net.weltanex.belotescore.data.models.Round
import net.weltanex.belotescore.data.models.RoundWord
import logging.Logger

class GameDatabaseHelper(context: Context) :
    BaseDatabaseHelper(context, DATABASE_NAME, DATABASE_VERSION) {

    /**
     * createTableIfNotExists leaves any existing table alone. A SQLException is logged and
     * rethrown unchecked, which makes creating the database fail.
     */
    override fun onCreate(db: SQLiteDatabase, connectionSource: ConnectionSource) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, Game::class.java)
            TableUtils.createTableIfNotExists(connectionSource, RoundWord::class.java)
            TableUtils.createTableIfNotExists(connectionSource, Round::class.java)
            TableUtils.createTableIfNotExists(connectionSource, Player::class.java)
            TableUtils.createTableIfNotExists(connectionSource, GamePlayer::class.java)
            TableUtils.createTableIfNotExists(connectionSource, GamesObserver::class.java)
            TableUtils.createTableIfNotExists(connectionSource, DBExport::class.java)
        } catch (e: SQLException) {
            Logger.instance.e(e, "Can't create database")
            throw RuntimeException(e)
        }
    }

    override fun onOpen(database: SQLiteDatabase?) {
        super.onOpen(database)
        database?.execSQL("PRAGMA foreign_keys = ON");
    }

    @Suppress("DEPRECATION", "FALLTHROUGH")
    override fun onUpgrade(
        db: SQLiteDatabase,
        connectionSource: ConnectionSource,
        oldVersion: Int,
        newVersion: Int
    ) {
        // Each when has one branch and is a separate statement, so matching one step never stops
        // the rest. A database at version 3 runs the steps for 3, 4 and onward up to 11, while one
        // at version 11 runs only the DBExport step.
        when {
            oldVersion <= 1 -> {
                getDao<Dao<Game, *>, Game>(Game::class.java).apply {
                    // Existing games get 7 for tiles_count through the default; the other three
                    // game columns are nullable and start empty.
                    executeRaw("ALTER TABLE game ADD COLUMN tiles_count INTEGER NOT NULL DEFAULT 7;")
                    executeRaw("ALTER TABLE game ADD COLUMN next_player_alarm_time DATE;")
                    executeRaw("ALTER TABLE game ADD COLUMN player_alarm_remaining_time_on_pause INTEGER;")
                    executeRaw("ALTER TABLE game ADD COLUMN timer_value INTEGER;")
                }

                getDao<Dao<Round, *>, Round>(Round::class.java).apply {
                    // The column starts at 0, and every round is then refilled from its tiles
                    // text. Removing the commas and taking the length turns "A,B,C" into "ABC",
                    // which gives 3.
                    executeRaw("ALTER TABLE round ADD COLUMN tiles_count INTEGER NOT NULL DEFAULT 0;")
                    // Recalculate tile count from the stored tiles:
                    executeRaw(
                        """UPDATE
                                              round
                                           SET tiles_count = LENGTH(REPLACE(round.tiles,',',''))"""
                    )
                }
            }
        }

        when {
            // Existing game_player rows start with zero turn penalties; the round challenger
            // reference is nullable.
            oldVersion <= 2 -> {
                getDao<Dao<GamePlayer, *>, GamePlayer>(GamePlayer::class.java).apply {
                    executeRaw("ALTER TABLE game_player ADD COLUMN turn_penalty_count INTEGER NOT NULL DEFAULT 0;")
                }

                getDao<Dao<Round, *>, Round>(Round::class.java).apply {
                    executeRaw("ALTER TABLE round ADD COLUMN challenger_player_id INTEGER;")
                }
            }
        }

        when {
            // Adds timer bookkeeping columns, all nullable, to game_player, game and round.
            oldVersion <= 3 -> {
                getDao<Dao<GamePlayer, *>, GamePlayer>(GamePlayer::class.java).apply {
                    executeRaw("ALTER TABLE game_player ADD COLUMN alarm_time DATE;")
                    executeRaw("ALTER TABLE game_player ADD COLUMN remaining_time_on_pause INTEGER;")
                }

                getDao<Dao<Game, *>, Game>(Game::class.java).apply {
                    executeRaw("ALTER TABLE game ADD COLUMN overtime_penalty_per_min INTEGER;")
                }

                getDao<Dao<Round, *>, Round>(Round::class.java).apply {
                    executeRaw("ALTER TABLE round ADD COLUMN remaining_time_after_turn INTEGER;")
                }
            }
        }

        when {
            // Touches no table: within the default shared preferences it calls
            // setDisplayThisIsAGameWarning with false. The version 6 and 7 steps follow the same
            // pattern with their own setters.
            oldVersion <= 4 -> {
                PreferenceManager.getDefaultSharedPreferences(context).apply {
                    setDisplayThisIsAGameWarning(context.resources, false)
                }
            }
        }

        when {
            oldVersion <= 5 -> {
                getDao<Dao<Round, *>, Round>(Round::class.java).apply {
                    // The default is the clock time at upgrade, written into the SQL as a literal,
                    // so every existing round gets that single timestamp.
                    executeRaw("ALTER TABLE round ADD COLUMN update_timestamp INTEGER DEFAULT ${Date().time};")
                }
            }
        }

        when {
            oldVersion <= 6 -> {
                PreferenceManager.getDefaultSharedPreferences(context).apply {
                    setDisplayLeavingWarning(context.resources, false)
                }
            }
        }

        when {
            oldVersion <= 7 -> {
                PreferenceManager.getDefaultSharedPreferences(context).apply {
                    setOpenAdsEnabled(context.resources, false)
                }
            }
        }

        when {
            // SCHEMA_VERSION_8 equals 8. games_observer is created here so that the version 9 step
            // can alter it.
            oldVersion <= SCHEMA_VERSION_8 -> {
                TableUtils.createTableIfNotExists(connectionSource, GamesObserver::class.java)

                // A failing ALTER is only logged at debug level, so the remaining steps still run.
                try {
                    getDao<Dao<Game, *>, Game>(Game::class.java).apply {
                        executeRaw("ALTER TABLE game ADD COLUMN remote_room_id VARCHAR;")
                    }
                } catch (e: Exception) {
                    Logger.instance.d(e)
                }

            }
        }

        when {
            oldVersion <= 9 -> {
                // Uses the same guard as the version 8 step: a failing ALTER on games_observer is
                // logged and then skipped.
                try {
                    getDao<Dao<GamesObserver, *>, GamesObserver>(GamesObserver::class.java).apply {
                        executeRaw("ALTER TABLE games_observer ADD COLUMN remote_user_nickname VARCHAR;")
                    }
                } catch (e: Exception) {
                    Logger.instance.d(e)
                }
            }
        }

        when {
            // No step is keyed on 10, so a database at 10 or 11 only gets the DBExport table here.
            // onCreate also builds this table for fresh installs.
            oldVersion <= 11 -> {
                TableUtils.createTableIfNotExists(connectionSource, DBExport::class.java)
            }
        }
    }

    companion object {
        private const val DATABASE_NAME = "scrabble_assistant.db"
        /**
         * Handed to the base helper together with the name. The last step on the ladder (11 or
         * below) is what brings a stored database up to this number.
         */
        private const val DATABASE_VERSION = 12
        private const val SCHEMA_VERSION_8 = 8
    }

}
