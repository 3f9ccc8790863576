package app.view

/**
 * Root MVP view interface: every screen's view contract extends it, and the screen bases take
 * their view model as a BoardView. It has no members of its own.
 */
interface BoardView
