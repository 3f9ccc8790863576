/*
 * Provides an abstract score-board presenter base that receives its use cases and Application
 * through field injection. toggleTimer packs the game, pause flag, remaining milliseconds and
 * optional player position into a request. It then runs the timer use case with a callback whose
 * success handler does nothing.
 */
package scores

import android.app.Application
import app.game2.Game2
import javax.inject.Inject
import app.observer.LoggingObserver
import app.view.ViewPresenter
import app.usecase.AddRoundUseCase
import usecase.ToggleGameTimerRequest
import usecase.ToggleGameTimerUseCase

abstract class ScoreFragment : ViewPresenter<ScoreBoardView>(), net.weltanex.belotescore.ui.fragment.scores.ScoreBoardView {

    @Inject
    lateinit var toggleGameTimerUseCase: ToggleGameTimerUseCase

    @Inject
    lateinit var addRoundUseCase: AddRoundUseCase

    @Inject
    lateinit var app: Application

    override fun toggleTimer(
        game: Game2,
        paused: Boolean,
        millisUntilFinished: Long,
        playerPosition: Int?,
    ) {
        toggleGameTimerUseCase.execute(
            ToggleGameTimerRequest(paused, millisUntilFinished, game, playerPosition),
            ToggleTimerCallback()
        )
    }

    /**
     * Success does nothing here; any other handling comes from LoggingObserver.
     */
    class ToggleTimerCallback: LoggingObserver<Game2>() {
        override fun onSuccess(t: Game2) {
            // The toggled game is not used here.
        }
    }
}
