package gamechart

import app.view.ViewPresenter
import javax.inject.Inject

/**
 * Presenter of the score chart dialog; the game travels in the dialog's arguments, so it only
 * follows the dialog's lifecycle.
 */
class GameChartPresenter @Inject constructor() : ViewPresenter<GameChartView>()
