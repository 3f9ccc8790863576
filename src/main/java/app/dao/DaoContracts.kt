package app.dao

import app.tiles2.RoundType
import game.ranking.MatchOpponent
import game.ranking.OpponentStats
import game.ranking.PlayerRoundsStatistics
import game.ranking.RankCount
import java.util.Date
import net.weltanex.belotescore.data.models.DBExport
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.GamePlayer
import net.weltanex.belotescore.data.models.GamesObserver
import net.weltanex.belotescore.data.models.Player
import net.weltanex.belotescore.data.models.Round
import net.weltanex.belotescore.data.models.RoundWord

/** What the repositories ask of the game table (GameDao). */
interface GameDaoContract {
    fun update(entity: Game): Game
    fun findPage(offset: Int, limit: Int): List<Game>
    fun insertGamePlayer(gamePlayer: GamePlayer): GamePlayer
    fun getPlayerStats(playerId: Int): PlayerRoundsStatistics
    fun getBestScore(playerId: Int, playerCount: Int): Int?
    fun getRankCounts(playerId: Int, playerCount: Int): List<RankCount>
}

/** What the repositories ask of the game_player table (GamePlayerDao). */
interface GamePlayerDaoContract {
    fun update(entity: GamePlayer): GamePlayer
    fun incrementTurnPenalty(gamePlayer: GamePlayer): Int
}

/** What the repositories ask of the round table (RoundDao). */
interface RoundDaoContract {
    fun update(entity: Round): Round
    fun findTopRounds(playerId: Int?, gameId: Int?, limit: Long): List<Round>
    fun findRoundsByPlayerAndTypes(gameId: Int?, types: List<RoundType>?): List<Round>
}

/** What the repositories ask of the round_word table (RoundWordDao). */
interface RoundWordDaoContract {
    fun create(entities: Collection<RoundWord>): Int
    fun deleteRoundWordsAndGetScore(roundWords: List<RoundWord>): Int
}

/** The dbexport table (DbExportDao). */
interface DbExportRepository {
    fun upsertByCode(dbExport: DBExport): DBExport
    fun getExportsAfter(limit: Long, after: Date): List<DBExport>
}

/** The games_observer table (GamesObserverDao). */
interface GamesObserverRepository {
    fun getRemoteUserIds(playerIds: List<String>): List<String>
    fun updateNickname(id: Long, nickname: String): Int
    fun upsertObserver(gamesObserver: GamesObserver): GamesObserver
    fun deleteObserver(gamesObserver: GamesObserver): Int
}

/** Player statistics and merging (PlayerStatsDao). */
interface PlayerStatsRepository {
    fun mergePlayers(master: Player, slave: Player): Player
    fun getPlayerScores(playerId: Int): List<MatchOpponent>
    fun getOtherPlayers(playerId: Int): List<Player>
    fun getRecentOpponents(playersToExclude: Array<String>): List<Player>
    fun getHeadToHeadRecords(playerId: Int): List<OpponentStats>
}
