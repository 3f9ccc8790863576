package app.compose.tiles

import androidx.compose.ui.geometry.Offset

/**
 * Where one tile is drawn on the canvas: its top left corner, its side (in strokeWidth) and its
 * centre (in background).
 */
class TileStyle(val topLeft: Offset, val strokeWidth: Float, val background: Offset)
