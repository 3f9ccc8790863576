package app.hilt

import app.game.recycle.RecycleLetterPresenter
import app.game.recycle.ScrabblePresenter
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import net.weltanex.belotescore.ui.activity.scoreboard.RemoteScoreBoardPresenter
import net.weltanex.belotescore.ui.activity.scoreboard.RemoteScoreBoardPresenter2
import net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardPresenterView
import net.weltanex.belotescore.ui.activity.scoreboard.ScoreboardPresenter
import scores.ScoreBoardPresenter
import scores.TurnScoreFragment

/**
 * The scoreboard screens: their presenters (the local and the followed game's activity's, the scores tab's, the board tab's) and
 * the colours of the players on the shared scoreboard image (its game's broadcast listener is FollowModule's).
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class ScoreBoardModule {

    @Binds
    abstract fun scoreBoardPresenter(presenter: ScoreboardPresenter): ScoreBoardPresenterView

    @Binds
    abstract fun remoteScoreBoardPresenter(presenter: RemoteScoreBoardPresenter2): RemoteScoreBoardPresenter

    @Binds
    abstract fun scoresPresenter(presenter: TurnScoreFragment): ScoreBoardPresenter

    @Binds
    abstract fun boardPresenter(presenter: RecycleLetterPresenter): ScrabblePresenter

    companion object {
        /** One colour per player position, in the order of the positions. */
        @Provides
        fun fourPlayersColors(): List<Int> =
            listOf(0xFF1E88E5.toInt(), 0xFFE53935.toInt(), 0xFF43A047.toInt(), 0xFFFB8C00.toInt())
    }
}
