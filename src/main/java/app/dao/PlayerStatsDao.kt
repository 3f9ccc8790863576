/*
 * Provides player statistics and player merging over the player, game_player, game and round
 * tables. Simple lookups use ORMLite query builders on three lazily obtained daos. Aggregates run
 * raw SQL on the helper's SQLite database and map each cursor row, by column position, into
 * MatchOpponent, Player or OpponentStats. mergePlayers must run the shared-game check before its
 * two UPDATE statements, and only then retires the slave player. Every query here keeps only
 * players with active 0.
 */
package app.dao

import com.j256.ormlite.dao.Dao
import com.j256.ormlite.stmt.SelectArg
import game.ranking.MatchOpponent
import game.ranking.OpponentStats
import java.util.ArrayList
import java.util.Date
import java.util.HashSet
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.GamePlayer
import net.weltanex.belotescore.data.models.Player
import app.tiles2.GameStatus
import exceptions.SharedGameException

/**
 * Player stats
 */
class PlayerStatsDao : PlayerQueries(), PlayerStatsRepository {

    private val playerDao: Dao<Player, Any> by lazy { databaseHelper.getDao(Player::class.java) }

    private val gamePlayerDao: Dao<GamePlayer, Any> by lazy { databaseHelper.getDao(GamePlayer::class.java) }

    private val gameDao: Dao<Game, Any> by lazy { databaseHelper.getDao(Game::class.java) }

    override val dao: Dao<Player, Any>
        get() = playerDao

    /**
     * Groups both players' game_player rows by game. Any group with more than one row means they
     * appear in the same game, and the merge is refused. For example, rows (g1, master), (g1,
     * slave) and (g2, slave) give counts 2 and 1, so g1 throws SharedGameException.
     */
    private fun throwIfSharedGame(master: Player, slave: Player) {
        val db = databaseHelper!!.readableDatabase

        val sql = """
                    SELECT
                        COUNT(*), 
                        game_id
                    FROM 
                        game_player
                    WHERE player_id in (?,?)
                    GROUP BY game_id
                """

        db.rawQuery(
            sql, arrayOf(
                master.playerId.toString(),
                slave.playerId.toString()
            )
        ).use {
            while (it.moveToNext()) {
                if (it.getInt(0) > 1) {
                    throw SharedGameException()
                }
            }
        }
    }

    /**
     * Sets master id in slave's games and make slave inactive.
     */
    override fun mergePlayers(master: Player, slave: Player): Player {
        // check if there are matches with both players
        throwIfSharedGame(master, slave)

        var sql: String

        // Move all slave games to master id
        sql = """
                    UPDATE
                        game_player
                    SET player_id = ?
                    WHERE player_id = ?
              """
        // Moves every game_player row of the slave to the master. The check above has already
        // ensured that no game ends up listing the master twice.
        databaseHelper!!.writableDatabase.execSQL(
            sql,
            arrayOf(
                master.playerId.toString(),
                slave.playerId.toString()
            )
        )

        // Move all slave rounds to master id
        sql = """
            UPDATE
                round
            SET challenger_player_id = ?
            WHERE challenger_player_id = ?
        """
        // Rounds store their challenger separately from game_player, so they need their own
        // reassignment to keep round history with the master.
        databaseHelper!!.writableDatabase.execSQL(
            sql,
            arrayOf(
                master.playerId.toString(),
                slave.playerId.toString()
            )
        )

        // Deactivate player and update it
        slave.playerName =
            "<INACTIVE_" + System.currentTimeMillis() + ">" + slave.playerName
        // The timestamped prefix frees the old name, so findOrCreatePlayer will create a fresh
        // player under it. Setting active to 1 hides the slave from every active = 0 query in
        // these classes.
        slave.active = 1
        dao.update(slave)

        // The master is neither changed nor reloaded here. Its data changes only through the SQL
        // updates above.
        return master
    }

    /**
     * Retrieves the summed scores of the player and of each other player over their shared games.
     */
    override fun getPlayerScores(playerId: Int): List<MatchOpponent> {

        val db = databaseHelper!!.readableDatabase

        // Joining game_player twice pairs this player's row with each other player's row in the
        // same game, and grouping by opponent sums both sides over their shared games. For
        // example, scores of 10 to 7 and 5 to 9 against one opponent give a row of 15 and 16.
        val sql = """ SELECT
                        SUM(GP_ME.score),
                        OTHER.id,
                        OTHER.player_name,
                        SUM(GP_OTHER.score)
                    FROM game
                    LEFT JOIN game_player AS GP_ME ON game.id = GP_ME.game_id
                    LEFT JOIN game_player AS GP_OTHER ON game.id = GP_OTHER.game_id
                    LEFT JOIN player AS OTHER ON OTHER.id = GP_OTHER.player_id 
                    WHERE OTHER.active  = ?
                          AND GP_ME.player_id = ?
                          AND GP_OTHER.player_id != ?
                    GROUP BY OTHER.id, OTHER.player_name"""

        // Binds active 0, then the player id twice: once to select this player's rows and once to
        // exclude them as opponents.
        db.rawQuery(sql, arrayOf("0", playerId.toString(), playerId.toString())).use {
            val result: MutableList<MatchOpponent> = ArrayList()

            // Nuk ka rezultate, i ndale ketu
            if (!it.moveToFirst()) {
                return result
            }

            // Ek rezultatet
            while (!it.isAfterLast) {
                // Column indexes follow the SELECT order: own total, opponent id, opponent name,
                // opponent total.
                val totalScore = it.getInt(0)
                val opponentId = it.getInt(1)
                val opponentName = it.getString(2)
                val opponentTotalScore = it.getInt(3)

                result.add(MatchOpponent(totalScore, opponentId, opponentName, opponentTotalScore))

                it.moveToNext()
            }

            return result
        }
    }

    /**
     * Retrieves other players stats.
     */
    override fun getOtherPlayers(playerId: Int): List<Player> {
        val db = databaseHelper!!.readableDatabase

        // The LEFT JOIN keeps players who have no games. The CASE counts only joined rows, so such
        // players get 0 rather than the 1 that COUNT(*) would give.
        val sql = """ SELECT
                                player.id,
                                player.player_name,
                                player.creation_date,
                                player.active,
                                SUM(CASE WHEN game_player.game_id IS NOT NULL THEN 1 ELSE 0 END)
                                FROM player
                                LEFT JOIN game_player ON player.id = game_player.player_id
                                WHERE player.active  = ?
                                      AND player.id != ?
                                GROUP BY player.id, player.player_name
                                ORDER BY player.player_name"""

        db.rawQuery(sql, arrayOf("0", playerId.toString())).use {
            val result: MutableList<Player> = ArrayList()

            // Nuk ka rezultate, i ndale ketu
            if (!it.moveToFirst()) {
                return result
            }

            // Ek rezultatet
            while (!it.isAfterLast) {
                val id = it.getInt(0)
                val playerName = it.getString(1)
                // creation_date is read as text and parsed as epoch milliseconds, so the column
                // must hold a plain number.
                val creationDate = Date(it.getString(2).toLong())
                val active = it.getInt(3)
                // The games count comes from the SUM column, so it is filled only by this query
                // and not by ORMLite loads.
                val gamesNumber = it.getInt(4)

                result.add(Player(id, playerName, creationDate, active, gamesNumber))

                it.moveToNext()
            }

            return result
        }
    }

    /**
     * Orders by playerName through compareValues, which places null names first.
     */
    class PlayerNameComparator : Comparator<Player> {
        override fun compare(p1: Player, p2: Player): Int {
            return compareValues(p1.playerName, p2.playerName)
        }
    }

    /**
     * Fetches latest 5 opponents.
     */
    override fun getRecentOpponents(playersToExclude: Array<String>): List<Player> {
        val gameQueryBuilder = gameDao.queryBuilder()
        val gamePlayersQueryBuilder = gamePlayerDao.queryBuilder()
        // Links game_player to game so the ordering below can use game.modification_date.
        gamePlayersQueryBuilder.join(gameQueryBuilder)

        val playerBuilder = dao.queryBuilder()
        // Applies the same active and name exclusions as searchPlayers.
        val where = playerBuilder.where().eq("active", 0)
        for (name in playersToExclude) {
            val arg1 = SelectArg()
            where.and().ne("player_name", arg1)
            arg1.setValue(name)
        }

        // A player appears once for each joined game, so the 24-row cap over the most recent games
        // can yield fewer than five distinct players.
        val players = playerBuilder.join(gamePlayersQueryBuilder)
            .limit(24L)
            .orderByRaw("game.modification_date DESC, player.player_name ASC")
            .query()

        // Holds player ids. Adding returns false for an id already seen, so only the first and
        // most recent occurrence of each player is kept.
        val dedupedNames = HashSet<Int>()
        val unique: MutableList<Player> = ArrayList()

        // Remove duplicates
        for (player in players) {
            val id: Int = player.playerId
            if (dedupedNames.add(id)) {
                unique.add(player)
            }
        }

        // Takes the five most recent distinct players, then sorts those five by name.
        return unique.take(5).sortedWith(PlayerNameComparator())
    }

    /**
     * Fetches wins, draws and losses against each other player from finished two-player games.
     */
    override fun getHeadToHeadRecords(playerId: Int): List<OpponentStats> {
        // Reads the head-to-head figures with raw SQL on the helper's readable database.
        val db = databaseHelper!!.readableDatabase

        // Counts only finished two-player games, and each game yields exactly one win, draw or
        // loss from comparing the two scores. FINISHED's ordinal is concatenated into the SQL, so
        // reordering the GameStatus enum changes which stored status matches.
        val sql = " SELECT\n" +
                "                        \n" +
                "                        OTHER.id,\n" +
                "                        OTHER.player_name,\n" +
                "                        SUM(CASE\n" +
                "                                WHEN GP_ME.score > GP_OTHER.score THEN 1\n" +
                "                                ELSE 0\n" +
                "                            END),   \n" +
                "                        SUM(CASE\n" +
                "                                 WHEN GP_ME.score = GP_OTHER.score THEN 1\n" +
                "                                ELSE 0\n" +
                "                            END),\n" +
                "                        SUM(CASE\n" +
                "                                 WHEN GP_ME.score < GP_OTHER.score THEN 1\n" +
                "                                ELSE 0\n" +
                "                            END)\n" +
                "                    FROM game\n" +
                "                    LEFT JOIN game_player AS GP_ME ON game.id = GP_ME.game_id\n" +
                "                    LEFT JOIN game_player AS GP_OTHER ON game.id = GP_OTHER.game_id\n" +
                "                    LEFT JOIN player AS OTHER ON OTHER.id = GP_OTHER.player_id \n" +
                "                    WHERE game.player_count = 2\n" +
                "                          AND game.status = " + GameStatus.FINISHED.ordinal + "\n" +
                "                          AND OTHER.active  = ?\n" +
                "                          AND GP_ME.player_id = ?\n" +
                "                          AND GP_OTHER.player_id != ?\n" +
                "                    GROUP BY OTHER.id, OTHER.player_name"

        // Binds active 0, then the player id for both the own-row match and the opponent
        // exclusion.
        db.rawQuery(sql, arrayOf("0", playerId.toString(), playerId.toString())).use {
            val result: MutableList<OpponentStats> = ArrayList()

            // Nuk ka rezultate, i ndale ketu
            if (!it.moveToFirst()) {
                return result
            }

            // Ek rezultatet
            while (!it.isAfterLast) {
                val opponentId = it.getInt(0)
                val opponentName = it.getString(1)
                val wins = it.getInt(2)
                val draws = it.getInt(3)
                val losses = it.getInt(4)

                // OpponentStats takes losses before draws, the reverse of the column order read
                // above.
                result.add(OpponentStats(opponentId, opponentName, wins, losses, draws))

                it.moveToNext()
            }

            return result
        }
    }
}
