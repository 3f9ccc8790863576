package app.hilt

import app.followers.FollowersRightsPresenter
import app.followers.GamesPresenter
import app.sessions.RemoteGameStarter
import broadcast.BroadcastPresenter
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Broadcasting a game (the access-code dialog's presenter) and the followers' rights dialog's
 * presenter.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class BroadcastModule {

    @Binds
    abstract fun bindBroadcastPresenter(presenter: RemoteGameStarter): BroadcastPresenter

    @Binds
    abstract fun bindGamesPresenter(presenter: FollowersRightsPresenter): GamesPresenter
}
