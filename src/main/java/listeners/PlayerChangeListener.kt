package listeners

import net.weltanex.belotescore.data.models.Player

/**
 * Told when the shown player was renamed or deleted.
 */
interface PlayerChangeListener {
    fun onPlayerDeleted(player: Player)

    fun onPlayerUpdated(player: Player)
}
