package app.dao

import com.j256.ormlite.dao.Dao
import net.weltanex.belotescore.data.models.GamePlayer

class GamePlayerDao : BaseDao(), GamePlayerDaoContract {

    private val gamePlayerDao: Dao<GamePlayer, *> by lazy { createGamePlayerDao() }

    private fun createGamePlayerDao(): Dao<GamePlayer, *> =
        databaseHelper.getDao(GamePlayer::class.java)

    override val dao2: Dao<GamePlayer, *>
        get() = gamePlayerDao

    /**
     * Mutates the passed object, then saves the whole row. Returns the new count: 2 becomes 3.
     */
    override fun incrementTurnPenalty(gamePlayer: GamePlayer): Int {
        gamePlayer.apply {
            turnPenaltyCount += 1
            dao2.update(this)
        }

        return gamePlayer.turnPenaltyCount
    }
}
