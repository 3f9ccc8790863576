/*
 * Hilt builds a NewRoundPresenter wherever NewRoundView is injected.
 */
package app.hilt

import app.newround.NewRoundPresenter
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import net.weltanex.belotescore.ui.fragment.newround.NewRoundView

/** The new-round screen's presenter contract, served by NewRoundPresenter. */
@Module
@InstallIn(SingletonComponent::class)
abstract class NewRoundModule {
    /**
     * Unscoped binding: a new presenter per injection unless NewRoundPresenter declares a scope of
     * its own.
     */
    @Binds
    abstract fun newRoundView(presenter: NewRoundPresenter): NewRoundView
}
