/*
 * Binds two statistics contracts to their presenter classes; a Kotlin interface can serve as the
 * Dagger module because @Binds methods need no body.
 */
package app.hilt

import app.analysis.BestMovesContract
import app.analysis.BestMovesPresenter
import app.analysis.PlayerStatisticsPresenter
import app.analysis.StatisticsPresenter
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The player statistics tabs' presenters, one new instance per tab.
 */
@Module
@InstallIn(SingletonComponent::class)
interface StatsModule {

    @Binds
    fun statisticsPresenter(presenter: StatisticsPresenter): PlayerStatisticsPresenter

    /**
     * BestMovesContract resolves to BestMovesPresenter.
     */
    @Binds
    fun bestMovesPresenter(presenter: BestMovesPresenter): BestMovesContract
}
