package merge

import net.weltanex.belotescore.data.models.Player

/**
 * The slave's games go to the master; the slave is then deactivated.
 */
class MergePlayersRequest(val masterPlayer: Player, val slavePlayer: Player)
