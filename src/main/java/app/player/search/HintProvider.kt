package app.player.search

import app.view.BasePresenter

/**
 * Player-name suggestions for an input field: recent players, or players whose name matches the
 * typed text, leaving out the names already taken. Results go to the attached SuggestionView with
 * the position handed in.
 */
interface HintProvider : BasePresenter {
    fun loadRecentPlayers(position: Int, playersToExclude: Array<String>)

    fun searchPlayers(position: Int, playerName: String, playersToExclude: Array<String>)
}
