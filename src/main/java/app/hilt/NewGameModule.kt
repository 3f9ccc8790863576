package app.hilt

import app.mvp.GameCreationContract
import app.mvp.GameCreationPresenter
import app.player.search.HintProvider
import app.player.search.PlayerSearchPresenter
import app.ui.game.GameManagerFragment
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import net.weltanex.belotescore.ui.fragment.history.GameHistoryView

/**
 * The new-game and history screens' presenters behind their contracts. Unscoped: every name field gets its own
 * PlayerSearchPresenter, since each presenter reports to the one view attached to it.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class NewGameModule {
    @Binds
    abstract fun hintProvider(presenter: PlayerSearchPresenter): HintProvider

    @Binds
    abstract fun gameCreation(presenter: GameCreationPresenter): GameCreationContract

    @Binds
    abstract fun gameHistory(presenter: GameManagerFragment): GameHistoryView
}
