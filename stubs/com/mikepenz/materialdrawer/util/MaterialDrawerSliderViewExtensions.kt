// Stand-in for MaterialDrawer's slider extensions (com.mikepenz.materialdrawer.util): adding items,
// replacing them, and adding sticky footer items.
package com.mikepenz.materialdrawer.util

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView

fun MaterialDrawerSliderView.addItems(vararg drawerItems: IDrawerItem<*>) = addItemList(drawerItems.toList())

/** Replaces all items; the selection is cleared. */
fun MaterialDrawerSliderView.setItems(vararg drawerItems: IDrawerItem<*>) = replaceItems(drawerItems.toList())

fun MaterialDrawerSliderView.addStickyDrawerItems(vararg drawerItems: IDrawerItem<*>) = addStickyItemList(drawerItems.toList())
