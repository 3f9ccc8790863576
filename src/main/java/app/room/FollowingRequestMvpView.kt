package app.room

import app.view.BoardView

/** The follow-request consent dialog, as its presenter sees it. */
interface FollowingRequestMvpView : BoardView
