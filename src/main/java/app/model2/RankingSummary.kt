package app.model2

import android.content.res.Resources
import app.ui.util.ordinalText as ordinal
import app.util2.joinWithLastSeparator
import net.weltanex.scrabbleassistant.R
import scores.ScoreBoardEntry as PlayerScore

/** The spoken final ranking. */
object RankingSummary {

/**
 * The languages supported.
 */
val supportedLanguages = arrayOf("fr", "en")

/**
 * Builds the ranking summary text for the players [gamePlayerList].
 *
 * Formats each placement group followed by its players and the score of the group.
 *
 * @param resources The resources to use to fetch the localized strings.
 * @param gamePlayerList The list of players to rank.
 */
fun buildRankingSummary(resources: Resources, gamePlayerList: List<PlayerScore>): String {

    // Group the players by their placement (each placement, its list of players).
    val rankingMap = sortedMapOf<Int, MutableList<PlayerScore>>()

    // Compute the "ex aequo" ranking.
    val sortedPlayerList =
        gamePlayerList.sortedBy { -(it.total ?: 0) }

    var placement = 1
    // Seeded with the top total so the first player always gets placement 1. It is null only for
    // an empty list, which yields an empty summary.
    var previousTotal = sortedPlayerList.firstOrNull()?.total
    sortedPlayerList.forEachIndexed { index, playerScore ->
        val position = index + 1
        // Players with a lower total than the previous one get a placement that skips the tied ones.
        val previous = previousTotal
        // Tied totals keep the current placement, and a lower total jumps to the 1-based position.
        // For example, totals 50, 50, 40 give placements 1, 1, 3.
        if (previous != null && (playerScore.total ?: 0) < previous) placement = position
        rankingMap.getOrPut(placement) { mutableListOf() }.add(playerScore)
        previousTotal = playerScore.total
    }

    val separator = " ${resources.getString(R.string.and)} "

    return rankingMap.toList().joinToString(" ") { formatPlacement(resources, separator, it) }
}

/**
 * Returns the formatted text for a placement.
 *
 * @param resources The resources to use to fetch the localized strings.
 * @param separator The word to use to separate the last 2 players.
 * @param gp The list of players by placement.
 */
private fun formatPlacement(
    resources: Resources,
    separator: String,
    gp: Pair<Int, List<PlayerScore>>): String {
    val placement = ordinal(resources, gp.first)

    val exAequo = if (gp.second.size > 1) " ${resources.getString(R.string.ex_aequo)} : "
    else " : "

    val playerNames =
        gp.second.mapNotNull { it.iPlayer }.joinWithLastSeparator(", ", separator) { it.name }

    // The group's score comes from its last player, since all players in a group share one total.
    return "$placement $exAequo $playerNames : ${gp.second.last().formatScore()}. "
}
}
