package gamechart

import app.view.BoardView

/**
 * View of the score chart dialog: the dialog draws the chart itself from the game it is given.
 */
interface GameChartView : BoardView
