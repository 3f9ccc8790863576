package app.camera2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import net.weltanex.scrabbleassistant.R

// Shared composable lambdas (icons and button labels) of the camera screen.
internal object CameraScreenSingletons {
    /**
     * None of these lambdas read a captured value that could change, so one instance of each
     * serves every composition.
     */

    val spellCheckIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_spell_check_24px), "Action spell check")
    }

    val switchToManualIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_touch_24px), "Switch to manual")
    }

    val reportErrorIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_report_flag_24px), "Report recognition error")
    }

    val closeIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_action_close_24px), "Action close")
    }

    val blankTileExplanationText: @Composable () -> Unit = {
        // The padding comes from a dimension resource, so the gap around the centred text
        // follows the same margin value as the rest of the screen.
        Box(modifier = Modifier.padding(dimensionResource(R.dimen.contextual_default_margin))) {
            Text(stringResource(R.string.set_camera_blank_tile_value_explanation), textAlign = TextAlign.Center)
        }
    }

    /**
     * The RowScope receiver is not read by the body. It is part of the signature only, so the
     * lambda fits a Button's content.
     */

    val blankTileUnderstandButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.i_understand), textAlign = TextAlign.Center)
    }

    val sendReportImageText: @Composable () -> Unit = {
        // The padding comes from a dimension resource, so the gap around the centred text
        // follows the same margin value as the rest of the screen.
        Box(modifier = Modifier.padding(dimensionResource(R.dimen.contextual_default_margin))) {
            Text(stringResource(R.string.send_report_image), textAlign = TextAlign.Center)
        }
    }

    val cancelButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(android.R.string.cancel), textAlign = TextAlign.Center)
    }

    val sendButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.send), textAlign = TextAlign.Center)
    }

    val okButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(android.R.string.ok), textAlign = TextAlign.Center)
    }

    val understandButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.i_understand), textAlign = TextAlign.Center)
    }

    val cameraIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.baseline_camera_24), "", tint = MaterialTheme.colorScheme.onPrimary)
    }

    val retryButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.try_again), textAlign = TextAlign.Center)
    }

    val closeButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.close), textAlign = TextAlign.Center)
    }

    val tryAgainButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.try_again), textAlign = TextAlign.Center)
    }

    val forceInputButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.force_input), textAlign = TextAlign.Center)
    }

    val validateButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.validate), textAlign = TextAlign.Center)
    }

    val passTurnButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.pass_turn), textAlign = TextAlign.Center)
    }
}
