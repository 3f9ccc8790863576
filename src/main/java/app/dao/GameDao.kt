/*
 * Provides ORMLite-backed access to games and their per-player rows, plus raw SQL statistics
 * queries over rounds and finished games for one player. The game and game-player DAOs are created
 * from the shared databaseHelper on first use, and dao exposes the game DAO to the PagedQueries
 * base. Updates stamp the modification time before delegating to the base. The statistics methods
 * open the readable database, pass the player id and counts as string arguments, and map the
 * cursor into result objects.
 */
package app.dao

import android.database.sqlite.SQLiteDatabase
import app.tiles2.GameStatus
import app.tiles2.RoundType
import com.j256.ormlite.dao.Dao
import game.ranking.PlayerRoundsStatistics
import game.ranking.RankCount
import java.util.Date
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.GamePlayer

class GameDao : PagedQueries<Game, Any>(), GameDaoContract {

    /**
     * Built on first access, so the helper is not asked for this DAO until a query needs it.
     */
    private val gameDao: Dao<Game, Any> by lazy { createGameDao() }
    /**
     * Public, so callers can work with game_player rows directly; insertGamePlayer also goes
     * through it.
     */
    val gamePlayerDao: Dao<GamePlayer, *> by lazy { createGamePlayerDao() }

    private fun createGameDao(): Dao<Game, Any> =
        databaseHelper.getDao(Game::class.java)

    private fun createGamePlayerDao(): Dao<GamePlayer, *> =
        databaseHelper.getDao(GamePlayer::class.java)

    override val dao: Dao<Game, Any>
        get() = gameDao

    /**
     * Sets modificationDate on the passed entity itself to the current epoch milliseconds, then
     * casts the base result back to Game.
     */
    override fun update(entity: Game): Game {
        return super.update(entity.apply {
            modificationDate = Date().time
        }) as Game
    }

    /**
     * Returns the same instance it was given, after the create call has written it.
     */
    override fun insertGamePlayer(gamePlayer: GamePlayer) : GamePlayer {
        gamePlayerDao.create(gamePlayer)
        return gamePlayer
    }

    /**
     * Joins round to player through game_player and aggregates only normal rounds: the count, the
     * average score and the average tile count. The round type id is written into the SQL text,
     * while the player id is a bound argument.
     */
    override fun getPlayerStats(playerId: Int): PlayerRoundsStatistics {
        val db: SQLiteDatabase = databaseHelper.readableDatabase
        val cursor = db.rawQuery(
            """SELECT
                                COUNT(*),
                                AVG(round.score),
                                AVG(round.tiles_count)
                            FROM round,
                                 player,
                                 game_player
                            WHERE player.id  = ?
                                AND round.round_type = ${RoundType.NORMAL_ROUND.id}
                                AND player.id =  game_player.player_id
                                AND game_player.id = round.game_player_id""".trimIndent(),
            arrayOf(playerId.toString())
        )
        // With no first row, a zero-filled result is returned.
        if (!cursor.moveToFirst()) {
            return PlayerRoundsStatistics(
                0, 0.0, 0.0
            )
        }
        // use closes the cursor once the values are read.
        cursor.use {
            return PlayerRoundsStatistics(
                cursor.getInt(0),
                cursor.getDouble(1),
                cursor.getDouble(2)
            )
        }
    }

    /**
     * Returns the highest game_player score the player reached in finished games with exactly
     * playerCount players. Status is matched by the enum ordinal, so a 4-player best ignores 2-
     * and 3-player games.
     */
    override fun getBestScore(playerId: Int, playerCount: Int): Int? {
        val db: SQLiteDatabase = databaseHelper.readableDatabase
        db.rawQuery(
            """SELECT
                        MAX(game_player.score)
                    FROM game_player,
                        player,
                        game
                    WHERE player.id  = ?
                        AND game_player.player_id = player.id
                        AND game_player.game_id = game.id
                        AND game.status = ?
                        AND game.player_count = ?""".trimIndent(),
            arrayOf(playerId.toString(), GameStatus.FINISHED.ordinal.toString(), playerCount.toString())
        ).use { cursor ->
            return if (cursor.moveToFirst()) {
                // Null is returned only when the cursor has no row.
                cursor.getInt(0)
            } else {
                null
            }
        }
    }

    /**
     * Counts the finished games with playerCount players, grouped by the rank the player ended on,
     * giving one RankCount per distinct rank. For example, rows (1, 5) and (2, 3) mean five first
     * places and three second places.
     */
    override fun getRankCounts(playerId: Int, playerCount: Int): List<RankCount> {
        val db: SQLiteDatabase = databaseHelper.readableDatabase
        db.rawQuery(
            """SELECT
                                game_player.rank,
                                COUNT(*)
                            FROM game_player,
                                player,
                                game
                            WHERE player.id  = ?
                                AND game_player.player_id = player.id
                                AND game_player.game_id = game.id
                                AND game.status = ?
                                AND game.player_count = ?
                            GROUP BY game_player.rank""".trimIndent(),
            arrayOf(playerId.toString(), GameStatus.FINISHED.ordinal.toString(), playerCount.toString())
        ).use { cursor ->
            val list: MutableList<RankCount> = mutableListOf()
            return if (cursor.moveToFirst()) {
                // Reads a row and advances, stopping once the cursor moves past the last row.
                do {
                    list.add(RankCount(cursor.getInt(0), cursor.getInt(1)))
                    cursor.moveToNext()
                } while (!cursor.isAfterLast)

                list
            } else {
                // With no rows, the list is returned empty.
                list
            }
        }
    }
}
