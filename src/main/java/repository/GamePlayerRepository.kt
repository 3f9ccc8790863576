package repository

import app.dao.GameDaoContract
import app.dao.GamePlayerDaoContract
import entities.BaseEntity
import hg.g_2
import java.util.Date
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.GamePlayer
import game.ranking.RankingCountByPlayerCount

class GamePlayerRepository : GameRepositoryImpl(), PlayerScoreRepository {
    lateinit var gamePlayerDao: GamePlayerDaoContract

    /**
     * Routes through saveGame so the modification date is stamped first; a non-Game entity throws
     * ClassCastException.
     */
    override fun findAllBy(entity: BaseEntity): g_2<*> = saveGame(entity as Game)

    override fun findRoundScores(gameId: Int): g_2<*> = super.get(gameId)

    override fun deleteRound(id: Int) = execute { queryStatsAt(id) }

    override fun findPlayerById(id: Int): g_2<*> = execute { buildGamePlayerStats(id) }

    override fun removePlayer(gamePlayer: GamePlayer): g_2<*> = execute { countFor(gamePlayer) }

    override fun savePlayer(gamePlayer: GamePlayer): g_2<*> = execute { loadGamePlayer(gamePlayer) }

    override fun saveAllPlayers(gamePlayers: List<*>): g_2<*> = execute { updateGamePlayers(gamePlayers) }

    override fun updatePlayer(gamePlayer: GamePlayer): g_2<*> = execute { updateGamePlayer(gamePlayer) }

    fun saveGame(entity: Game): g_2<*> {
        // Set before the base call so the stored row carries the current time as epoch
        // milliseconds.
        entity.modificationDate = Date().time

        return super.findAllBy(entity)
    }

    private fun loadGamePlayer(player: GamePlayer) = (dao as GameDaoContract).r(player)

    private fun countFor(player: GamePlayer) = gamePlayerDao.l(player)

    // One entry for each value from 2 to 4.
    private fun buildGamePlayerStats(id: Int): List<RankingCountByPlayerCount> =
        ch.v_2.D0(
            (2..4).map {
                // Each entry makes two DAO queries, x and v, so one call issues six queries.
                RankingCountByPlayerCount(
                    it,
                    (dao as GameDaoContract).x(id, it),
                    (dao as GameDaoContract).v(id, it),
                )
            },
        )

    private fun queryStatsAt(id: Int) = (dao as GameDaoContract).u(id)

    private fun updateGamePlayer(player: GamePlayer) = gamePlayerDao.update(player)

    /**
     * A non-GamePlayer element throws ClassCastException partway, leaving earlier updates applied.
     */
    private fun updateGamePlayers(list: List<*>): List<*> {
        list.forEach {
            gamePlayerDao.update(it as GamePlayer)
        }
        return list
    }
}
