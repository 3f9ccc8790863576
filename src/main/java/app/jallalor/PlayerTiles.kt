package app.jallalor

import net.weltanex.belotescore.data.models.GamePlayer

/**
 * tiles can be reassigned, while player stays fixed for the instance's life.
 */
class PlayerTiles(val player: GamePlayer, var tiles: List<Tile>)
