/*
 * Shows a modal dialog on a rounded surface. Its column stacks a header band with a tinted icon
 * and a title, then the caller's content, then a row of the caller's buttons. The icon and title
 * come from resource ids, and the colors come from the app's color resources. onDismiss is the
 * only callback the dialog fires by itself, and the buttons close nothing unless they do so
 * themselves.
 */
package app.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import net.weltanex.scrabbleassistant.R

@Composable
fun AlertDialogWithPicture(
    onDismiss: () -> Unit,
    @DrawableRes iconId: Int,
    @StringRes titleId: Int,
    content: @Composable () -> Unit,
    dismissButton: List<@Composable () -> Unit>?
) {

    // By default, Dialog asks to be dismissed on a back press or a tap outside it. Hiding the
    // dialog is left to the caller through onDismiss.
    Dialog(onDismissRequest = { onDismiss() }, content = {

        Box(
            modifier = Modifier
                .wrapContentSize()
                .background(color = colorResource(id = R.color.colorSurface), shape = RoundedCornerShape(16.dp)),
            contentAlignment = Alignment.Center
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Only the top corners are rounded. They match the 16 dp outer shape, so the
                // header fill stays inside the surface's corners.
                Column(
                    Modifier
                        .background(
                            color = colorResource(id = R.color.colorSecondaryContainer),
                            shape = RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp)
                        )
                        .fillMaxWidth()
                        .padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The icon is tinted with the same secondary color as the title, which
                    // replaces the drawable's own colors.
                    Image(
                        modifier = Modifier
                            .size(32.dp),
                        painter = painterResource(iconId),
                        contentDescription = "Dialog icon",
                        colorFilter = ColorFilter.tint(colorResource(id = R.color.colorSecondary))
                    )
                    Text(
                        text = stringResource(titleId),
                        modifier = Modifier.padding(top = 16.dp),
                        color = colorResource(id = R.color.colorSecondary),
                        style = MaterialTheme.typography.titleLarge,
                    )
                }
                content()
                Row(
                    horizontalArrangement = Arrangement
                        .End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Buttons appear in list order. A null or empty list leaves the row empty.
                    dismissButton?.forEach { it.invoke() }
                }
            }
        }

    })
}
