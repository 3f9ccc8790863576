package game.ranking

/** A player's normal rounds: how many, and the average points and tiles per round. */
data class PlayerRoundsStatistics(
    val roundsCount: Int,
    val pointsPerTurn: Double,
    val tilesCountPerTurn: Double
)
