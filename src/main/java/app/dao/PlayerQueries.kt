/*
 * Provides name lookups over the player table on top of BaseDao. findOrCreatePlayer returns an
 * existing row or inserts a new one. searchPlayers does prefix or substring matching, skips
 * excluded names, and returns only players with active 0.
 */
package app.dao

import com.j256.ormlite.stmt.SelectArg
import net.weltanex.belotescore.data.models.Player

/**
 * Player
 */
abstract class PlayerQueries : BaseDao<Player, Any>() {
    /**
     * Tries to find a player or creates it.
     */
    fun findOrCreatePlayer(playerName: String): Player {
        // The name is bound as a query argument rather than built into the SQL text. When several
        // rows share the name, the first is returned.
        val arg = SelectArg()
        arg.setValue(playerName)
        val players = dao.queryForEq("player_name", arg)
        if (players != null && !players.isEmpty()) {
            return players[0]
        }
        val player = Player.create(playerName)
        dao.create(player)

        return player
    }

    /**
     * Searches player by name (doesn't return duplicate names).
     */
    fun searchPlayers(playerName: String, playersToExclude: Array<String>): List<Player> {
        val arg = SelectArg()
        val where = dao.queryBuilder().where().like("player_name", arg)
        // Names longer than one character match anywhere, as in "%ab%". A single character matches
        // only as a prefix, as in "a%". An empty name becomes "%", which matches every name.
        arg.setValue((if (playerName.length > 1) "%" else "") + playerName + "%")
        for (name in playersToExclude) {
            val arg1 = SelectArg()
            where.and().ne("player_name", arg1)
            arg1.setValue(name)
        }
        where.and().eq("active", 0)
        return dao.query(where.prepare())
    }
}
