/*
 * Draws the tiles held by a PlacementTracker as rotated, rounded squares over the board, and lets
 * the user edit them by tapping. TilesOverlay maps each placement's source rect to canvas pixels
 * through a ViewportMapper that follows the canvas size, using layoutTile to size the square and
 * drawTile to paint it. A tap, or a choice in a blank-tile menu, stores a pixel position in
 * movedTileToAttachPixels. While that position differs from Offset.Zero, it is mapped back to
 * source coordinates and opens either the change-or-remove dialog for the nearest lettered
 * placement or the put-letter dialog for the nearest tensor item. Dialog results are written
 * through the tracker, and then onChange is called.
 */
package app.compose.tiles

import android.graphics.Typeface
import android.text.TextPaint

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

import net.weltanex.scrabbleassistant.R

import dialogs.PutSelectedLetterDialog
import app.camera.ChangeOrRemoveLetterDialog
import app.tiles2.Language
import text.isBracketed
import app.board.PlacementTracker
import app.board.TilePlacement
import app.jallalor.BoardRenderer
import app.tile.TileFactory

/**
 * Every drawTile call shares this paint and sets its size, color and alpha again before measuring,
 * so only the typeface, spacing and antialiasing set here carry over.
 */
private val labelPaint = TextPaint().apply {
    color = Color.Black.toArgb()
    isAntiAlias = true
    alpha = 128
    letterSpacing = -0.05f
    typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
}

/**
 * Both remembered values are composition state, so a tap or a new canvas size recomposes the
 * drawing and the dialog choice below.
 */
@Composable
fun TilesOverlay(
    language: Language,
    positionedTilesState: PlacementTracker,
    onChange: () -> Unit,
) {
    // Position the user picked on the board, used to open the letter dialogs.
    var movedTileToAttachPixels by remember { mutableStateOf(DimmedColor()) }

    // Starts from Size.Zero and is replaced when onSizeChanged first reports the real canvas size.
    var viewportMapper by remember {
        mutableStateOf(ViewportMapper(Size.Zero, positionedTilesState.size.toFloat()))
    }

    // Letters of the tiles currently on the board.
    Text(
        text = positionedTilesState.placements.map { it.tileState.displayLetter }.joinToString(",") { it.toString() },
        color = Color.Green,
    )

    // Keep the viewport mapper in sync with the canvas size reported by the layout.
    val onCanvasLayoutChanged: IntSize.() -> Unit = label@{
        // Keeps the mapper when the size is unchanged, so a repeated layout pass writes no state
        // and does not cause another recomposition.
        if (viewportMapper.getSize().width == width.toFloat() &&
            viewportMapper.getSize().height == height.toFloat()
        ) return@label
        viewportMapper = ViewportMapper(
            Size(width.toFloat(), height.toFloat()),
            positionedTilesState.size.toFloat(),
        )
    }

    Canvas(
        Modifier
            .fillMaxSize()
            .onSizeChanged(onCanvasLayoutChanged)
            // A tap on the board keeps the touched position
            .pointerInput(Unit) {
                // Only the raw pixel position is stored; it is turned into source coordinates when
                // the dialogs below are composed.
                detectTapGestures(onTap = { movedTileToAttachPixels = DimmedColor(it) })
            }
    ) {
        // compareBy on a Boolean puts false first, so tiles without an assigned letter are drawn
        // first and lettered tiles paint over them where they overlap.
        for (positionedTile in positionedTilesState.placements.sortedWith(compareBy { it.tileState.assignedLetter != null })) {
            val isLetterAssigned = positionedTile.tileState.assignedLetter != null
            // A bracketed assigned letter marks a blank, which drawTile draws with a smaller
            // letter.
            val isBlankTile = positionedTile.tileState.assignedLetter.isBracketed()
            val style = layoutTile(positionedTile, viewportMapper)

            // strokeWidth carries the side of the upright square from layoutTile, not a line
            // width; the border width is fixed inside drawTile.
            val tileSide = style.strokeWidth
            val tileTopLeftOnCanvas = style.topLeft
            val tranche = Size(tileSide, tileSide)
            // Converts the rect's sides to view units first. For example, a 60 by 60 view-unit
            // rect gives a radius of 10.
            val cornerSize =
                (viewportMapper.toViewUnits(positionedTile.rect.width.toFloat()) +
                    viewportMapper.toViewUnits(positionedTile.rect.height.toFloat())) / 12f
            val cornerRadius = CornerRadius(cornerSize, cornerSize)
            val fraction = 90f
            // Folds the angle into the range -45 to 45 degrees, because a square looks the same
            // every 90 degrees. For example, 100 degrees gives 460 % 90 = 10, while 80 degrees
            // gives 440 % 90 = 80, which is above 45 and becomes -10.
            var rotation = (Math.toDegrees(positionedTile.angle).toFloat() + 360f) % fraction
            if (rotation > fraction / 2) { rotation -= fraction}
            // The fourth argument, style.background, fills drawTile's pivot parameter, so the
            // rotation turns about that point.
            drawTile(
                tileTopLeftOnCanvas,
                tranche,
                cornerRadius,
                style.background,
                positionedTile.tileState.displayLetter,
                isLetterAssigned,
                isBlankTile,
                rotation,
            )
        }
    }
    // Iterate over the positioned tiles
    for (positionedTile in positionedTilesState.placements.filter { p -> (p.tileState.assignedLetter != null && p.tileState.displayLetter.isBracketed()) }) {
        // Calculate the size and position of the tile on the canvas
        val style = layoutTile(positionedTile, viewportMapper)
        // Only placements that have an assigned letter and a bracketed display letter get a menu,
        // and each menu is placed at its tile's top left in pixels.
        val position = style.topLeft
        val tileSize = style.strokeWidth
        // A menu choice stores the tile's center together with the blank flag, so it opens the
        // same dialog path a tap does, and the flag reaches that dialog as diminished.
        val contextualMenu: (Boolean) -> Unit = { isBlank ->
            movedTileToAttachPixels = setDragPosition(position, tileSize, isBlank)
        }

        BlankTileContextualMenu(
            position,
            tileSize,
            contextualMenu,
        )

    }

    // Open the letter dialog for the picked position
    if (movedTileToAttachPixels.color != Offset.Zero) {
        // Reverses the view mapping so the tracker can search in its own coordinates.
        val tileToDropCoordinates =
            viewportMapper.toSourceOffset(movedTileToAttachPixels.color.x, movedTileToAttachPixels.color.y)
        val nearTile = positionedTilesState.findNearestPlacement(
            tileToDropCoordinates.x,
            tileToDropCoordinates.y
        )
        // Only a nearest placement that already has a letter gets the change-or-remove dialog; any
        // other case falls through to the put-letter path.
        if (nearTile != null && nearTile.tileState.assignedLetter != null) {
            ChangeOrRemoveLetterDialog(
                language,
                nearTile.tileState,
                movedTileToAttachPixels.diminished,
                { letter, blankLetter ->
                    if (letter == null) {
                        // A null letter from the dialog means removal, which takes precedence over
                        // any blank letter.
                        positionedTilesState.removePlacement(nearTile)
                    } else if (blankLetter == null) {
                        positionedTilesState.setTileLetter(nearTile, letter.letter)
                    } else {
                        // A blank tile keeps its letter between brackets
                        positionedTilesState.setTileLetter(nearTile, "(" + blankLetter.letter + ")")
                    }
                    // The reset happens only after the tracker update, so onChange runs once for
                    // each confirmed edit.
                    movedTileToAttachPixels = DimmedColor()
                    onChange()
                },
                { movedTileToAttachPixels = DimmedColor() },
            )
        } else {
            // When no nearest placement has a letter, the nearest tensor item is used instead; if
            // that is also null, no dialog is shown and the stored position stays until the next
            // tap.
            val tileLetters = positionedTilesState.findNearestTensorItem(
                tileToDropCoordinates.x,
                tileToDropCoordinates.y
            )
            if (tileLetters != null) {
                PutSelectedLetterDialog(
                    language,
                    { letter ->
                        val tile = letter?.let { TileFactory.create(language.key, it.letter) }
                        // When TileFactory gives no tile, nothing is added and the position stays
                        // as it is.
                        if (tile != null) {
                            // The new tile is put at the found item, and only then is the
                            // selection cleared and onChange called.
                            positionedTilesState.updateTile(tileLetters, tile)
                            movedTileToAttachPixels = DimmedColor()
                            onChange()
                        }
                    },
                    { movedTileToAttachPixels = DimmedColor() },
                )
            }
        }
    }
}

// Center of the tile whose top left corner is given, with the chosen blank flag
private fun setDragPosition(
    it: Offset,
    tranche: Float,
    isMounted: Boolean
): DimmedColor = DimmedColor(
    Offset(
        it.x + tranche / 2,
        it.y + tranche / 2
    ), isMounted
)

@Composable
fun BlankTileContextualMenu(
    tileTopLeftOnCanvas: Offset,
    tranche: Float,
    onClick: (Boolean) -> Unit,
) {
    // Each tile's menu keeps its own open flag.
    var isMenuOpen by remember { mutableStateOf(false) }
    val density = LocalDensity.current
    // Converts the pixel side to dp so the tap box covers the same pixels as the drawn square; for
    // example, 126 px at density 3 gives 42 dp, while the offset above stays in truncated pixels.
    val tileSizeDp = tranche / density.density
    Column(
        Modifier
            .offset { IntOffset(tileTopLeftOnCanvas.x.toInt(), tileTopLeftOnCanvas.y.toInt()) }
    ) {
        // Tap area covering the tile
        Box(
            Modifier
                .clickable {
                    isMenuOpen = true
                }
                .size(tileSizeDp.dp)
        )
        // The menu anchors to this second box below the tap area, so it opens under the tile with
        // a small vertical gap from the padding.
        Box(
            Modifier
                .padding(vertical = dimensionResource(id = R.dimen.contextual_very_small_margin))
        ) {
            DropdownMenu(
                isMenuOpen,
                { isMenuOpen = false },
                containerColor = colorResource(id = R.color.colorSurface)
            ) {
                // Each item closes the menu before reporting the choice, so the menu is already
                // gone when the selection state changes.
                DropdownMenuItem({ Text(stringResource(id = R.string.is_blank)) }, {
                    isMenuOpen = false
                    onClick(true)
                })

                HorizontalDivider(color = colorResource(id = R.color.colorSurfaceContainer))
                DropdownMenuItem({ Text(stringResource(id = R.string.is_not_blank)) }, {
                    isMenuOpen = false
                    onClick(false)
                })
            }
        }
    }
}

/**
 * Return the top left corner, the side and the center of the tile you want to represent
 * @param tilePosition the coordinates of the tile you want to represent
 * @param scaler the ViewportMapper object
 */
fun layoutTile(tilePosition: TilePlacement, scaler: ViewportMapper): TileStyle {
    // The rect is in source units; its center and its sides are mapped to view units separately.
    val bounds = tilePosition.rect
    val start =
        scaler.toViewOffset(Offset(bounds.centerX.toFloat(), bounds.centerY.toFloat()))
    // Averages the two sides, so a 50 by 70 view-unit rect is treated as a square with side 60.
    val size = (scaler.toViewUnits(bounds.width.toFloat()) + scaler.toViewUnits(bounds.height.toFloat())) / 2
    val angle = tilePosition.angle

    // Side of the upright square fitting the rotated tile
    val new_size: Float =
        (size / (abs(cos(angle)) + abs(sin(angle)))).toFloat()
    // At angle 0 a side of 60 stays 60; at pi/4 the divisor is about 1.414, so the side shrinks to
    // about 42.4. Subtracting half the side from the center gives the top left.
    val new_size_2 = new_size / 2.0f
    return TileStyle(
        Offset(
            start.x - new_size_2,
            start.y - new_size_2
        ),
        new_size,
        start,
    )
}

/** Draw a tile at the required pixel location */
private fun DrawScope.drawTile(
    pixelLocation: Offset,
    tileSize: Size,
    cornerRadius: CornerRadius,
    pivot: Offset,
    displayLetter: String?,
    isLetterAssigned: Boolean,
    isBlankTile: Boolean,
    rotation: Float,
) {
    // Only the width is read, because the caller always passes a square Size.
    val tileSide = tileSize.width

    // Turning about the pivot rotates the fill, the 8-pixel border and the letter together; the
    // stroke is centered on the edge, so half of it lies outside the square.
    rotate(rotation, pivot) {
        // Draw the tile
        drawRoundRect(
            color = Color.Magenta,
            topLeft = pixelLocation,
            size = tileSize,
            cornerRadius = cornerRadius,
            style = Fill,
            alpha = 0.75f,
        )

        // Draw the tile border, golden once a letter is assigned
        drawRoundRect(
            color = if (isLetterAssigned) Color(218, 165, 32) else Color.Magenta,
            topLeft = pixelLocation,
            size = tileSize,
            cornerRadius = cornerRadius,
            style = Stroke(width = 8f),
        )

        // setColor also sets alpha from the color, so setAlpha must come after it. Unassigned
        // tiles get cyan at half opacity, and assigned tiles get opaque black.
        labelPaint.apply {
            // Blank tiles use 0.6 of the side as the text size and other tiles 0.7, so a 100 px
            // tile gets 60 px or 70 px text.
            val enlargeCoef = if (isBlankTile) 0.6f else 0.7f
            setTextSize(enlargeCoef * tileSide)
            setColor(
                (if (isLetterAssigned) Color.Black else Color.Cyan)
                    .toArgb()
            )
            setAlpha(if (isLetterAssigned) 255 else 128)
        }

        // When unwrapBlank returns null, an empty string is drawn; it measures zero wide and shows
        // nothing.
        val letter = BoardRenderer.unwrapBlank(displayLetter, displayLetter) ?: ""

        // Center the letter on the tile
        val widthTextPx = labelPaint.measureText(letter)
        val heightTextPx = labelPaint.textSize
        // Centers the text horizontally by its measured width; a 100 px tile with 40 px of text
        // starts the text 30 px from the left edge.
        val leftPx = pixelLocation.x + (tileSide - widthTextPx) / 2f
        // The baseline sits at the bottom, raised by half the free height and half the descent.
        // With a 100 px side, 70 px text and a descent of 16, it lies 100 - 8 - 15 = 77 px below
        // the top.
        val topPx = (pixelLocation.y + tileSide - labelPaint.fontMetrics.descent /2f - (tileSide - heightTextPx) / 2f)

        // The native canvas draws with the TextPaint configured above, and the call sits inside
        // the rotate block so the letter turns with the tile.
        drawContext.canvas.nativeCanvas.drawText(letter, leftPx, topPx, labelPaint)
    }
}
