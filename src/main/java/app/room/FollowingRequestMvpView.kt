package app.room

/** The follow-request consent dialog, as its presenter sees it. */
interface FollowingRequestMvpView
