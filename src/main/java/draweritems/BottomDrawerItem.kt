package draweritems

import app.drawer.AppVersionItem

/**
 * The drawer's bottom (sticky) item, the app version: the project's [AppVersionItem] under the
 * name the launcher uses.
 */
typealias BottomDrawerItem = AppVersionItem
