package app.hilt

import app.game.controller.GameController
import app.game.controller.GameRoomPresenter
import app.game.controller.GameView
import app.game.controller.RemoteRoomPresenter
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Following games: the presenter that pushes the owner's game to its room (GameController) and
 * the one that shows a followed room (GameView).
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class FollowModule {

    @Binds
    abstract fun bindGameController(presenter: RemoteRoomPresenter): GameController

    @Binds
    abstract fun bindGameView(presenter: GameRoomPresenter): GameView
}
