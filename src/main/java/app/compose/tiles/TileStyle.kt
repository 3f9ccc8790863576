package app.compose.tiles

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Fill colour, border width and text colour for one tile.
 */
class TileStyle(val background: Color, val strokeWidth: Dp, val textColor: Color)
