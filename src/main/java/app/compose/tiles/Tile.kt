/*
 * Renders one rounded square tile whose fill, border and text color come from three inputs:
 * diminish, whether the tile has a letter, and whether its state counts as valued. Diminish takes
 * precedence over the other two for the fill and text color. A BLANK_VALUE state wraps the letter
 * in angle brackets and shrinks the font. Tapping the letter text passes the tile back through
 * onTileSelection.
 */
package app.compose.tiles

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.weltanex.scrabbleassistant.R
import app.tiles2.LetterCount
import app.jallalor.StringUtils

@Composable
fun Tile(
    tile: LetterCount?,
    tileSize: Dp = dimensionResource(id = R.dimen.small_tile_size),
    tileState: TileState? = TileState.NOT_SELECTED,
    onTileSelection: ((tile: LetterCount?) -> Unit)? = null,
    diminish: Boolean = false
) {

    // A null tile and a tile with a null letter are both treated as empty, which gives a
    // transparent fill and a placeholder symbol as text.
    val isEmptyTile = tile?.letter == null
    val isBlank = tileState == TileState.BLANK_VALUE

    val colorValue = when {
        diminish -> colorResource(id = R.color.tile_background_diminish)
        isEmptyTile -> Color.Transparent
        tileState!!.isValued() -> colorResource(id = R.color.tile_background_highlight)
        else -> colorResource(id = R.color.tile_background)
    }

    // This !! runs unconditionally, so a null tileState always throws here even though the
    // parameter type allows it.
    val strokeW = if (tileState!!.isValued()) {
        3.dp
    } else {
        0.5.dp
    }

    val stroke =
        if (tileState.isValued()) {
            colorResource(id = R.color.tile_stroke_highlight)
        } else {
            colorResource(id = R.color.tile_stroke)
        }

    Box(
        modifier = Modifier
            .size(tileSize, tileSize)
            .background(color = colorValue, shape = RoundedCornerShape(8.dp))
            .border(
                width = strokeW,
                color = stroke,
                shape = RoundedCornerShape(8.dp)
            ),
        contentAlignment = Alignment.Center
    )
    {
        val tileTextColor = when {
            diminish -> colorResource(id = R.color.tile_already_played)
            isEmptyTile -> colorResource(id = R.color.tile_text_color)
            tileState!!.isValued() -> colorResource(id = R.color.tile_text_color_highlight)
            else -> colorResource(id = R.color.tile_text_color)
        }

        // Font size is a fraction of the tile side: a 40dp tile gets 24sp, or 20sp when the tile
        // is blank, to make room for the brackets.
        val text =
            if (isBlank) StringUtils.surround(tile?.letter ?: "\u2205", "⟨", "⟩") else tile?.letter ?: "\u2205"
        Text(
            text = text,
            modifier = Modifier.pointerInput(tile, onTileSelection) {
                detectTapGestures(onTap = { onTileSelection?.invoke(tile) })
            },
            color = tileTextColor,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = (tileSize.value * if (isBlank) 0.5f else 0.6f).sp
            ),
        )
    }
}
