package app.hilt

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import words.check.WordCheckContract
import words.check.WordCheckPresenter

/**
 * The word-check dialog's presenter behind its contract. Unscoped: each dialog gets its own
 * presenter, since a presenter reports to the one view attached to it.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class TurnsModule {
    @Binds
    abstract fun wordCheckPresenter(presenter: WordCheckPresenter): WordCheckContract
}
