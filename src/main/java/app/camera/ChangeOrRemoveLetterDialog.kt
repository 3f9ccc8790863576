/*
 * Shows a dialog for changing a tile's letter. The outer composable wraps the content in a Dialog
 * that reports dismissal through onDismiss. The content shows a title and a TileSelector and
 * reports each choice through onEdit as a pair of letter counts. For a blank tile the pair is the
 * language table's space entry plus the chosen letter; for other tiles it is the chosen letter and
 * null. Confirming reports two nulls.
 */
package app.camera

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.jallalor.Tile
import app.compose.tiles.TileSelector
import app.compose.tiles.TileSetKind
import net.weltanex.scrabbleassistant.R
import app.tiles2.Language
import app.tiles2.LetterCount
import app.tiles2.LetterFrequencyTables.tileMapFor

/**
 * blankLetter switches both the title text and the set of letters offered by the selector.
 */
@Composable
fun ChangeOrRemoveLetterDialog(
    /**
     * The language is needed to define the valid set of letters that may be used.
     */
    language: Language,
    tileState: Tile,
    blankLetter: Boolean,
    onEdit: (LetterCount?, LetterCount?) -> Unit,
    onDismiss: () -> Unit,
) {
    // Dismissing the window only calls onDismiss; letter changes reach the caller through onEdit
    // from the content.
    Dialog(
        { onDismiss() },
    ) {
        ChangeOrRemoveLetterDialogContent(language, tileState, blankLetter, onEdit)
    }
}

/**
 * Holds all of the dialog's UI and state apart from the window, and takes the same parameters
 * without onDismiss.
 */
@Composable
fun ChangeOrRemoveLetterDialogContent(
    language: Language,
    tileState: Tile,
    blankLetter: Boolean,
    onEdit: (LetterCount?, LetterCount?) -> Unit,
) {
    // Holds the last pair given to onEdit; it is set before each call and then read back to build
    // the call's arguments.
    val letterState = remember {
        mutableStateOf<Pair<LetterCount?, LetterCount?>?>(null)
    }
    // Kept across recompositions and rebuilt when the language changes.
    val letters = remember(language) {
        tileMapFor(language)
    }
    // The blank-tile title has no argument, while the other title is formatted with the tile's
    // displayed letter, or with empty text when the tile has none.
    val text =
        if (blankLetter) {
            stringResource(id = R.string.set_value_blank_tile)
        } else {
            stringResource(id = R.string.modify_the_letter, tileState.displayLetter ?: "")
        }

    // Background comes before padding in the chain, so the 16dp padding lies inside the rounded
    // coloured area.
    Box(
        modifier = Modifier
            .wrapContentSize()
            .background(
                color = colorResource(id = R.color.colorSurface),
                shape = RoundedCornerShape(16.dp)
            )
            .padding(16.dp)
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                text,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.contextual_big_default_margin)))
            TileSelector(
                language = language,
                selectedLetter = tileState.displayLetter,
                tileSelectionChoice = if (blankLetter) TileSetKind.LETTERS else TileSetKind.LETTERS_PLUS_SPACE_PLUS_EMPTY,
                onSelectedLetter = { newLetter ->
                    // A blank tile keeps the blank letter and carries the chosen value as second.
                    letterState.value =
                        if (blankLetter) {
                            Pair(letters[" "], newLetter)
                        } else {
                            // For a normal tile the second slot stays null, so the receiver gets
                            // only the replacement letter.
                            Pair(newLetter, null)
                        }
                    onEdit(letterState.value?.first, letterState.value?.second)
                },
                onConfirm = {
                    letterState.value = null
                    onEdit(letterState.value?.first, letterState.value?.second)
                },
            )
        }
    }
}
