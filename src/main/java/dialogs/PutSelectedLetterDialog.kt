package dialogs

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.compose.tiles.TileSelector
import app.compose.tiles.TileSetKind
import app.tiles2.Language
import app.tiles2.LetterCount
import net.weltanex.scrabbleassistant.R

/**
 * Puts a letter on a square where no tile was recognised: onSelect gets the letter picked (the
 * blank is the space tile).
 */
@Composable
fun PutSelectedLetterDialog(
    language: Language,
    onSelect: (LetterCount?) -> Unit,
    onDismiss: () -> Unit,
) {
    // Back press or a tap outside the dialog only dismisses it; no letter is reported.
    Dialog(
        { onDismiss() },
    ) {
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
                    stringResource(id = R.string.put_selected_letter),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium
                )
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.contextual_big_default_margin)))
                // A pick reports the letter at once, so the dialog needs no confirm step.
                TileSelector(
                    language = language,
                    selectedLetter = null,
                    tileSelectionChoice = TileSetKind.LETTERS_PLUS_SPACE,
                    onSelectedLetter = { onSelect(it) },
                )
            }
        }
    }
}
