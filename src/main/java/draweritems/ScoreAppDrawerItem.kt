package draweritems

import app.drawer.RateAppItem

/**
 * The drawer's "rate this app" item, shown when the app is a verified store install: the
 * project's [RateAppItem] under the name the launcher uses.
 */
typealias ScoreAppDrawerItem = RateAppItem
