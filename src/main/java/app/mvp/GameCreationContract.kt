package app.mvp

import app.view.BasePresenter
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.GamePlayer

/**
 * The new-game screen's presenter as NewGameFragment calls it: refresh fills in the default player,
 * save stores the game with its named players.
 */
interface GameCreationContract : BasePresenter {
    fun refresh()

    fun save(game: Game, gamePlayers: List<GamePlayer>)
}
