/*
 * Turns player lookups into suggestions for the attached SuggestionView. Recent players come from
 * one injected loader and name searches from another use case, each given the names to leave out.
 * Every result list is wrapped in PlayerRetrieveRequest objects tagged HISTORY or SEARCH by source
 * and shown at the position the caller passed in.
 */
package app.player.search

import app.observer.LoggingObserver
import app.usecase.PlayerExclusion
import app.usecase.PlayerQuery
import app.usecase.PlayerSearchUseCase
import app.usecase.PlayersLoader
import app.view.ViewPresenter
import requests.PlayerRetrieveRequest
import app.tiles2.RetrieveType
import net.weltanex.belotescore.data.models.Player
import javax.inject.Inject

class PlayerSearchPresenter @Inject constructor() : ViewPresenter<SuggestionView>(), HintProvider {
    /**
     * Re-exposes the base class's view typed as SuggestionView, and a null view stays null.
     */
    override val view: SuggestionView?
        get() = super.view as SuggestionView?

    @Inject lateinit var searchPlayersUseCase: PlayerSearchUseCase
    @Inject lateinit var searchRecentPlayersUseCase: PlayersLoader

    override fun loadRecentPlayers(position: Int, playersToExclude: Array<String>) {
        searchRecentPlayersUseCase.execute(
            PlayerExclusion(playersToExclude),
            object : LoggingObserver<List<Player>>() {
                override fun onSuccess(players: List<Player>) {
                    view?.let {
                        // The position is handed back unchanged, so the suggestions land where the
                        // request came from; with no view attached the results are dropped.
                        it.showSuggestions(position, players.map {
                            PlayerRetrieveRequest(it, RetrieveType.HISTORY)
                        })
                    }
                }
            }
        )
    }

    override fun searchPlayers(position: Int, playerName: String, playersToExclude: Array<String>) {
        searchPlayersUseCase.execute(
            PlayerQuery(playerName, playersToExclude),
            object : LoggingObserver<List<Player>>() {
                override fun onSuccess(players: List<Player>) {
                    view?.let {
                        it.showSuggestions(position, players.map {
                            PlayerRetrieveRequest(it, RetrieveType.SEARCH)
                        })
                    }
                }
            }
        )
    }
}
