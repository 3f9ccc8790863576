package app.tiles2

import androidx.annotation.DrawableRes
import net.weltanex.scrabbleassistant.R

/**
 * Where a suggested player came from: the recent players (HISTORY) or a name search (SEARCH).
 * imageRes is the icon the suggestion row shows for it.
 */
enum class RetrieveType(@param:DrawableRes private val icon: Int) {
    HISTORY(R.drawable.ic_history_24px),
    SEARCH(R.drawable.ic_search_24px);

    fun imageRes(): Int = icon
}
