package dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import app.camera.ChangeOrRemoveLetterDialogContent
import app.jallalor.Tile
import app.tiles2.Language
import app.tiles2.LetterCount

/**
 * Changes or removes the letter of a recognised tile, or, for a blank tile, picks the letter it
 * stands for. onEdit gets the tile's new letter and, for a blank, the letter it stands for; two
 * nulls remove the letter.
 */
@Composable
fun SelectBlankLetterDialog(
    language: Language,
    tileState: Tile,
    blankLetter: Boolean,
    onEdit: (LetterCount?, LetterCount?) -> Unit,
    onDismiss: () -> Unit,
) {
    // Back press or a tap outside the dialog only dismisses it; no edit is reported.
    Dialog(
        { onDismiss() },
    ) {
        ChangeOrRemoveLetterDialogContent(language, tileState, blankLetter, onEdit)
    }
}
