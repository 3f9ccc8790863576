/*
 * Hands the remote game's live state to an injected GameView delegate: both the game and the round
 * come from its game. Room id, progress display and presenter wiring are forwarded to it
 * unchanged. Attaching a view sets it on the base presenter and also registers it with the
 * delegate. In the lifecycle, start hides progress, stop shows it, and destroy tears down the base
 * before the delegate.
 */
package net.weltanex.belotescore.ui.activity.scoreboard

import app.game.controller.GameView
import app.game.controller.GameViewListener
import javax.inject.Inject
import app.view.BoardView
import net.weltanex.belotescore.data.firestore.FSGame
import app.game2.Game2

class RemoteScoreBoardPresenter2 @Inject constructor() : ScoreBoardPresenterBase(),
    RemoteScoreBoardPresenter, GameView {

    @Inject
    lateinit var synchronizedGamePresenter: GameView


    override fun getGame(): FSGame? = synchronizedGamePresenter.game

    override fun getRound(): Game2? = synchronizedGamePresenter.game

    /**
     * True when there is no round or the round reports itself terminated; false only for a live,
     * unterminated round.
     */
    override fun hasPendingRound(): Boolean = round?.isTerminated() ?: true

    override fun attach(view: BoardView) = attachView(view as ScoreBoardUi)

    fun attachView(view: ScoreBoardUi) {
        super.attach(view)
        synchronizedGamePresenter.setPresenter(view)
    }

    override fun setPresenter(view: GameViewListener) = synchronizedGamePresenter.setPresenter(view)

    override fun setRoomId(roomId: String?) = synchronizedGamePresenter.setRoomId(roomId)

    override fun showProgress() = synchronizedGamePresenter.showProgress()

    /**
     * componentViewState must be a non-null ScoreBoardUi, otherwise the cast throws.
     */
    override fun create(componentViewState: Any?) = attachView(componentViewState as ScoreBoardUi)

    override fun destroy() {
        super.destroy()
        synchronizedGamePresenter.destroy()
    }

    override fun hideProgress() = synchronizedGamePresenter.hideProgress()

    override fun start() {
        super.start()
        hideProgress()
    }

    override fun stop() {
        super.stop()
        showProgress()
    }

}
