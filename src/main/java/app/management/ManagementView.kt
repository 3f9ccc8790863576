package app.management

import app.view.BoardView

/** The home screen with its four tabs (GameManagementFragment). */
interface ManagementView : BoardView
