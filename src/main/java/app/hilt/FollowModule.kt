package app.hilt

import app.game.controller.GameController
import app.game.controller.GameRoomPresenter
import app.game.controller.GameView
import app.game.controller.RemoteRoomPresenter
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import lobby.MoreRoomsPresenter
import lobby.PlayerSearchContract
import net.weltanex.belotescore.ui.activity.mutlifollow.MultiFollowContract
import net.weltanex.belotescore.ui.activity.mutlifollow.MultiFollowPresenter

/**
 * Following games: the presenter that pushes the owner's game to its room (GameController) and
 * the one that shows a followed room (GameView), the multi-follow screen's presenter and the
 * follow-more-games dialog's.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class FollowModule {

    @Binds
    abstract fun bindGameController(presenter: RemoteRoomPresenter): GameController

    @Binds
    abstract fun bindGameView(presenter: GameRoomPresenter): GameView

    @Binds
    abstract fun bindMultiFollowPresenter(presenter: MultiFollowPresenter): MultiFollowContract

    @Binds
    abstract fun bindMoreRoomsPresenter(presenter: MoreRoomsPresenter): PlayerSearchContract
}
