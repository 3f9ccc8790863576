/*
 * Game and game-player repository that mixes the inherited dao, cast to GameDaoContract, with a
 * separate gamePlayerDao used for player updates and turn penalties. Both lateinit DAOs must be
 * set before a Single is subscribed. Saving a game stamps its modification time before it is
 * passed to the superclass.
 */
package repository

import app.dao.GameDaoContract
import app.dao.GamePlayerDaoContract
import entity.BaseEntity
import io.reactivex.Single
import java.util.Date
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.GamePlayer
import game.ranking.RankingCountByPlayerCount

class GamePlayerRepository : GameRepositoryImpl(), PlayerScoreRepository {
    lateinit var gamePlayerDao: GamePlayerDaoContract

    /**
     * The cast runs at call time, not inside the Single, so a non-Game entity throws
     * ClassCastException straight to the caller.
     */
    override fun findAllBy(entity: BaseEntity): Single<*> = saveGame(entity as Game)

    override fun findRoundScores(gameId: Int): Single<*> = super.get(gameId)

    /**
     * Emits getPlayerStats for the id.
     */
    override fun deleteRound(id: Int) = execute { queryStatsAt(id) }

    override fun findPlayerById(id: Int): Single<*> = execute { buildGamePlayerStats(id) }

    /**
     * Emits the result of incrementTurnPenalty on gamePlayerDao.
     */
    override fun removePlayer(gamePlayer: GamePlayer): Single<*> = execute { countFor(gamePlayer) }

    /**
     * Inserts through the game DAO's insertGamePlayer, not through gamePlayerDao.
     */
    override fun savePlayer(gamePlayer: GamePlayer): Single<*> = execute { loadGamePlayer(gamePlayer) }

    override fun saveAllPlayers(gamePlayers: List<*>): Single<*> = execute { updateGamePlayers(gamePlayers) }

    override fun updatePlayer(gamePlayer: GamePlayer): Single<*> = execute { updateGamePlayer(gamePlayer) }

    fun saveGame(entity: Game): Single<*> {
        // The caller's object is stamped at once, before subscription, so it keeps the new time
        // even if the Single is never subscribed.
        entity.modificationDate = Date().time

        return super.findAllBy(entity)
    }

    private fun loadGamePlayer(player: GamePlayer) = (dao as GameDaoContract).insertGamePlayer(player)

    private fun countFor(player: GamePlayer) = gamePlayerDao.incrementTurnPenalty(player)

    // One entry for each value from 2 to 4.
    private fun buildGamePlayerStats(id: Int): List<RankingCountByPlayerCount> =
                    (2..4).map {
                // Each entry makes two DAO queries, six in all; for example, it = 3 gives
                // RankingCountByPlayerCount(3, getRankCounts(id, 3), getBestScore(id, 3)).
                RankingCountByPlayerCount(
                    it,
                    (dao as GameDaoContract).getRankCounts(id, it),
                    (dao as GameDaoContract).getBestScore(id, it),
                )
            }.toList()

    private fun queryStatsAt(id: Int) = (dao as GameDaoContract).getPlayerStats(id)

    private fun updateGamePlayer(player: GamePlayer) = gamePlayerDao.update(player)

    /**
     * Updates one element at a time and emits the input list itself rather than DAO results; a
     * non-GamePlayer element throws ClassCastException partway through, after the earlier updates
     * were already issued.
     */
    private fun updateGamePlayers(list: List<*>): List<*> {
        list.forEach {
            gamePlayerDao.update(it as GamePlayer)
        }
        return list
    }
}
