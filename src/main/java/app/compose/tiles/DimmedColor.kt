/*
 * Pairs an Offset with a flag saying whether it is diminished.
 */
package app.compose.tiles

import androidx.compose.ui.geometry.Offset

class DimmedColor(val color: Offset = Offset.Zero, val diminished: Boolean = false)
