/*
 * Callbacks a presenter drives on the new-game screen: showing the first player, reporting the
 * saved game with its players, and lending a progress indicator.
 */
package app.mvp

import app.ui.host.LoadingIndicator
import app.view.BoardView
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.GamePlayer
import net.weltanex.belotescore.data.models.Player

/**
 * The new-game screen as GameCreationPresenter reports to it.
 */
interface GameCreationView : BoardView {
    fun showFirstPlayer(player: Player)

    fun onGameSaved(game: Game?, gamePlayers: List<GamePlayer>)

    fun getLoadingIndicator(): LoadingIndicator?
}
