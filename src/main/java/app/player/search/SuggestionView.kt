package app.player.search

import androidx.lifecycle.Lifecycle
import app.view.BoardView
import requests.PlayerRetrieveRequest

/**
 * A view that shows the players a HintProvider found.
 */
interface SuggestionView : BoardView {
    val lifecycle: Lifecycle

    fun showSuggestions(position: Int, players: List<PlayerRetrieveRequest>)
}
