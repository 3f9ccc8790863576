/*
 * Gives ORMLite access to game_player rows through a DAO created on first use and exposed to
 * BaseDao, and adds a turn-penalty counter update.
 */
package app.dao

import com.j256.ormlite.dao.Dao
import net.weltanex.belotescore.data.models.GamePlayer

class GamePlayerDao : BaseDao<GamePlayer, Any>(), GamePlayerDaoContract {

    private val gamePlayerDao: Dao<GamePlayer, Any> by lazy { createGamePlayerDao() }

    private fun createGamePlayerDao(): Dao<GamePlayer, Any> =
        databaseHelper.getDao(GamePlayer::class.java)

    override val dao: Dao<GamePlayer, Any>
        get() = gamePlayerDao

    /**
     * Increments the passed object's count, writes the whole row and returns the new value; for
     * example, 2 becomes 3 both in memory and in the database.
     */
    override fun incrementTurnPenalty(gamePlayer: GamePlayer): Int {
        gamePlayer.apply {
            turnPenaltyCount += 1
            dao.update(this)
        }

        return gamePlayer.turnPenaltyCount
    }
}
