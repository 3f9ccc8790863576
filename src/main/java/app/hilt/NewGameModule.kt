package app.hilt

import app.player.search.HintProvider
import app.player.search.PlayerSearchPresenter
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The new-game screen's presenters behind their contracts. Unscoped: every name field gets its own
 * PlayerSearchPresenter, since each presenter reports to the one view attached to it.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class NewGameModule {
    @Binds
    abstract fun hintProvider(presenter: PlayerSearchPresenter): HintProvider
}
