/*
 * Renders the padded acknowledgement button for the blank-tile notice. A click hides the notice
 * through showState and then stores false with setBlankTileInfo in preferences.
 */
package app.camera2

import android.content.SharedPreferences
import android.content.res.Resources
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.util2.setBlankTileInfo

internal class ResetButtonContent(private val preferences: SharedPreferences, private val resources: Resources?, private val showState: MutableState<Boolean>) {
    private fun onConfirmReset(showState: MutableState<Boolean>, preferences: SharedPreferences, resources: Resources?) {
        showState.value = false
        // resources must be non-null when clicked. A null here throws NullPointerException from
        // the !! after showState has already been set to false.
        preferences.setBlankTileInfo(resources!!, false)
    }

    @Composable
    fun Content() {
        // The lambda is rebuilt when preferences or resources change, so a click uses the current
        // pair.
        val onClick = remember(preferences, resources) { { onConfirmReset(showState, preferences, resources) } }
        Button(
            onClick = onClick,
            modifier = Modifier.padding(16.dp, 16.dp),
            content = CameraScreenSingletons.blankTileUnderstandButtonContent
        )
    }
}
