/*
 * Queries and updates rounds through ORMLite, joining each round to game_player and from there to
 * player or game to filter by who played or which game. Four DAOs, each created on first use,
 * supply the query builders for the joined tables. update stamps updateTimestamp before delegating
 * to RoundQueries.
 */
package app.dao

import app.tiles2.RoundType
import com.j256.ormlite.dao.Dao
import java.util.Date
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.GamePlayer
import net.weltanex.belotescore.data.models.Player
import net.weltanex.belotescore.data.models.Round
import net.weltanex.belotescore.data.models.RoundWord

class RoundDao : RoundQueries(), RoundDaoContract {

    private val roundWordDao: Dao<RoundWord, *> by lazy { createRoundWordDao() }

    private val gamePlayerDao: Dao<GamePlayer, *> by lazy { createGamePlayerDao() }

    private val gameDao: Dao<Game, *> by lazy { createGameDao() }

    private val playerDao: Dao<Player, *> by lazy { createPlayerDao() }

    private fun createGameDao(): Dao<Game, *> =
        databaseHelper.getDao(Game::class.java)

    private fun createGamePlayerDao(): Dao<GamePlayer, *> =
        databaseHelper.getDao(GamePlayer::class.java)

    private fun createPlayerDao(): Dao<Player, *> =
        databaseHelper.getDao(Player::class.java)

    private fun createRoundWordDao(): Dao<RoundWord, *> =
        databaseHelper.getDao(RoundWord::class.java)

    /**
     * Sets updateTimestamp on the passed entity to the current epoch milliseconds before the base
     * update runs.
     */
    override fun update(entity: Round): Round {
        return super.update(entity.apply {
            updateTimestamp = Date().time
        }) as Round
    }

    /**
     * A null playerId or gameId adds no join and so no filter. For example, playerId 3, gameId
     * null and limit 5 yield the five highest-scoring normal rounds of player 3 across all games.
     */
    override fun findTopRounds(playerId: Int?, gameId: Int?, limit: Long): List<Round> {
        val playerQb = gamePlayerDao.queryBuilder()

        playerId?.let {
            playerQb.join(playerDao.queryBuilder().apply {
                where().eq("id", playerId)
            })
        }

        gameId?.let {
            playerQb.join(gameDao.queryBuilder().apply {
                where().eq("id", gameId)
            })
        }

        return dao.queryBuilder().apply {
            where().eq("round_type", RoundType.NORMAL_ROUND.id)
            // false means descending order, so the highest score comes first.
            orderBy("score", false)
            limit(limit)
        }.join(playerQb).query()
    }

    /**
     * Returns the rounds whose game_player belongs to game gameId. A null or empty types list
     * leaves the round type unfiltered.
     */
    override fun findRoundsByPlayerAndTypes(gameId: Int?, types: List<RoundType>?): List<Round> {
        val gamePlayerQb = gamePlayerDao.queryBuilder()

        gamePlayerQb.join(gameDao.queryBuilder().apply {
            where().eq("id", gameId)
        })

        return dao.queryBuilder().apply {
            // Adds one equality clause per type on its ordinal, then or(size) merges them. Types
            // [A, B] give round_type = A.ordinal OR round_type = B.ordinal.
            if (!types.isNullOrEmpty()) where().apply {
                types?.takeUnless { types.isEmpty() }?.forEach {
                    eq("round_type", it.ordinal)
                }?.run { or(types.size) }
            }
        }.join(gamePlayerQb).query()
    }

}
