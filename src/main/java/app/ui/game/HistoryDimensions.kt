/*
 * Gives a fixed card height of 180 for any resources.
 */
package app.ui.game

import android.content.res.Resources

fun getCardHeight(resources: Resources) =
    180
