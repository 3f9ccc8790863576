/*
 * Binds three presenter contracts to their implementation classes, so Hilt builds the
 * implementation wherever a contract is injected.
 */
package app.hilt

import app.gameresults.GameResultsPresenter
import app.gameresults.GameResultsView
import app.tiles.RemainingTilesPresenter
import app.tiles.RemainingTilesPresenterImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import net.weltanex.belotescore.ui.fragment.endgame.EndGameView

/** End of game, remaining tiles and summary screens: their presenter contracts and implementations. */
@Module
@InstallIn(SingletonComponent::class)
abstract class EndGameModule {
    /**
     * The implementation is named by its full package path. All three bindings are unscoped, so
     * each injection gets a new instance unless the class declares its own scope.
     */
    @Binds
    abstract fun endGamePresenter(presenter: app.inject.endgame.EndGameFragment): EndGameView

    @Binds
    abstract fun remainingTilesPresenter(presenter: RemainingTilesPresenterImpl): RemainingTilesPresenter

    @Binds
    abstract fun gameResultsPresenter(presenter: GameResultsPresenter): GameResultsView
}
