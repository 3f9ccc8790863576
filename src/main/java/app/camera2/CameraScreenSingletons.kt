package app.camera2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import f2.d0_2
import f2.f0_2
import f2.z0_2
import net.weltanex.scrabbleassistant.R

// Shared composable lambdas (icons and button labels) of the camera screen.
internal object CameraScreenSingletons {
    /**
     * Each key given to composableLambdaInstance identifies this lambda's group in the
     * composition. It must stay unique within the object, and changing one makes Compose treat the
     * content as a different group. The false argument leaves the lambda untracked. That fits
     * because none of these lambdas read a captured value that could change.
     */
    val spellCheckIcon: (Composer, Int) -> Any? = composableLambdaInstance(
        -1292221558,
        false
    ) { composer: Composer, `$changed`: Int ->
        if (((`$changed` and 0x3) != 0x2) || !composer.skipping) {
            // Trace events are sent only while a trace is being recorded, so the label string and
            // the calls cost nothing otherwise. traceEventStart and traceEventEnd must stay paired
            // on every path that runs the body.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1292221558,
                    `$changed`,
                    -1,
                    "example.studio.belotescore.uicompose.screens.ComposableSingletons\$CameraScreenKt.lambda\$-1292221558.<anonymous> (CameraScreen.kt:152)"
                )
            }

            // The 6 passed to painterResource sets bits 1 and 2 (0b110). This marks its first
            // argument, the resource id constant, as static, so it is not compared on
            // recomposition. The 48 (0b110000) does the same for the second argument, the literal
            // description string. The 12 (0b1100) sets bits 2 and 3, so the third and fourth
            // arguments take their defaults.
            d0_2.a(
                painterResource(R.drawable.ic_spell_check_24px, composer, 6),
                "Action spell check",
                null,
                0,
                composer,
                48,
                12
            )
            // Closes the trace section opened above before leaving the lambda. Without it, the
            // trace would show this lambda as never ending.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            // The early return keeps skipToGroupEnd off the path where the body ran. Calling both
            // would move past the group that was just written.
            return@composableLambdaInstance
        }
        // Reached only when the low two bits of $changed equal 2 (bit 0 clear, bit 1 set) and the
        // composer is skipping. In that case nothing changed and no recomposition was forced, so
        // the content emitted last time is kept. skipToGroupEnd must run on this path so the
        // composer moves past this lambda's group instead of leaving it half read.
        composer.skipToGroupEnd()
    }

    val switchToManualIcon: (Composer, Int) -> Any? = composableLambdaInstance(
        1592469140,
        false
    ) { composer: Composer, `$changed`: Int ->
        if (((`$changed` and 0x3) != 0x2) || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1592469140,
                    `$changed`,
                    -1,
                    "example.studio.belotescore.uicompose.screens.ComposableSingletons\$CameraScreenKt.lambda\$1592469140.<anonymous> (CameraScreen.kt:162)"
                )
            }

            d0_2.a(
                painterResource(R.drawable.ic_touch_24px, composer, 6),
                "Switch to manual",
                null,
                0,
                composer,
                48,
                12
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return@composableLambdaInstance
        }
        composer.skipToGroupEnd()
    }

    val reportErrorIcon: (Composer, Int) -> Any? = composableLambdaInstance(
        -1575154586,
        false
    ) { composer: Composer, `$changed`: Int ->
        if (((`$changed` and 0x3) != 0x2) || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1575154586,
                    `$changed`,
                    -1,
                    "example.studio.belotescore.uicompose.screens.ComposableSingletons\$CameraScreenKt.lambda\$-1575154586.<anonymous> (CameraScreen.kt:169)"
                )
            }

            d0_2.a(
                painterResource(R.drawable.ic_report_flag_24px, composer, 6),
                "Report recognition error",
                null,
                0,
                composer,
                48,
                12
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return@composableLambdaInstance
        }
        composer.skipToGroupEnd()
    }

    val closeIcon: (Composer, Int) -> Any? = composableLambdaInstance(
        1416235975,
        false
    ) { composer: Composer, `$changed`: Int ->
        if (((`$changed` and 0x3) != 0x2) || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1416235975,
                    `$changed`,
                    -1,
                    "example.studio.belotescore.uicompose.screens.ComposableSingletons\$CameraScreenKt.lambda\$1416235975.<anonymous> (CameraScreen.kt:312)"
                )
            }

            d0_2.a(
                painterResource(R.drawable.ic_action_close_24px, composer, 6),
                "Action close",
                null,
                0,
                composer,
                48,
                12
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return@composableLambdaInstance
        }
        composer.skipToGroupEnd()
    }

    val blankTileExplanationText: (Composer, Int) -> Any? = composableLambdaInstance(
        2117146974,
        false
    ) { composer: Composer, `$changed`: Int ->
        if (((`$changed` and 0x3) != 0x2) || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    2117146974,
                    `$changed`,
                    -1,
                    "example.studio.belotescore.uicompose.screens.ComposableSingletons\$CameraScreenKt.lambda\$2117146974.<anonymous> (CameraScreen.kt:340)"
                )
            }

            // The padding comes from a dimension resource, so the gap around the centred text
            // follows the same margin value as the rest of the screen. Changing that resource
            // changes it everywhere it is used.
            Box(
                modifier = Modifier.padding(
                    dimensionResource(R.dimen.contextual_default_margin, composer, 6)
                )
            ) {
                // The two zeros before the last value leave every argument's change state unknown,
                // so the callee compares them itself. In the last value, bit n set means argument
                // n uses its default. 131070 (bits 1 to 16) would default every argument but the
                // first. TextAlign.Center is the tenth argument (bit 9), so 131070 − 512 = 130558
                // keeps the text and the alignment and defaults the rest.
                z0_2.b(
                    stringResource(R.string.set_camera_blank_tile_value_explanation, composer, 6),
                    null,
                    0,
                    0,
                    null,
                    null,
                    null,
                    0,
                    null,
                    TextAlign.Center,
                    0,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    130558
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return@composableLambdaInstance
        }
        composer.skipToGroupEnd()
    }

    /**
     * The RowScope receiver is not read by the body. It is part of the signature only, so the
     * lambda has the (RowScope, Composer, Int) shape.
     */
    val blankTileUnderstandButtonContent: (RowScope, Composer, Int) -> Any? = composableLambdaInstance(
        -1652303698,
        false
    ) { `$this$Button`: RowScope, composer: Composer, `$changed`: Int ->
        if (((`$changed` and 0x11) != 0x10) || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1652303698,
                    `$changed`,
                    -1,
                    "example.studio.belotescore.uicompose.screens.ComposableSingletons\$CameraScreenKt.lambda\$-1652303698.<anonymous> (CameraScreen.kt:358)"
                )
            }

            // The label is centred, so bit 9 is cleared in the last value (130558). Any further
            // argument added here must also clear its bit, or the passed value is replaced by the
            // default.
            z0_2.b(
                stringResource(R.string.i_understand, composer, 6),
                null,
                0,
                0,
                null,
                null,
                null,
                0,
                null,
                TextAlign.Center,
                0,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                130558
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return@composableLambdaInstance
        }
        // The RowScope lambdas test $changed against 0x11 and 0x10 rather than 0x3 and 0x2. The
        // body is skipped only when bit 0 is clear, bit 4 is set, and the composer is skipping.
        // Otherwise it runs, as in the lambdas without a receiver.
        composer.skipToGroupEnd()
    }

    val sendReportImageText: (Composer, Int) -> Any? = composableLambdaInstance(
        -995587587,
        false
    ) { composer: Composer, `$changed`: Int ->
        if (((`$changed` and 0x3) != 0x2) || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -995587587,
                    `$changed`,
                    -1,
                    "example.studio.belotescore.uicompose.screens.ComposableSingletons\$CameraScreenKt.lambda\$-995587587.<anonymous> (CameraScreen.kt:372)"
                )
            }

            // Same layout as the blank tile explanation: the text is centred inside a box padded
            // by the shared margin resource.
            Box(
                modifier = Modifier.padding(
                    dimensionResource(R.dimen.contextual_default_margin, composer, 6)
                )
            ) {
                z0_2.b(
                    stringResource(R.string.send_report_image, composer, 6),
                    null,
                    0,
                    0,
                    null,
                    null,
                    null,
                    0,
                    null,
                    TextAlign.Center,
                    0,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    130558
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return@composableLambdaInstance
        }
        composer.skipToGroupEnd()
    }

    val cancelButtonContent: (RowScope, Composer, Int) -> Any? = composableLambdaInstance(
        -1637997580,
        false
    ) { `$this$Button`: RowScope, composer: Composer, `$changed`: Int ->
        if (((`$changed` and 0x11) != 0x10) || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1637997580,
                    `$changed`,
                    -1,
                    "example.studio.belotescore.uicompose.screens.ComposableSingletons\$CameraScreenKt.lambda\$-1637997580.<anonymous> (CameraScreen.kt:386)"
                )
            }

            // android.R.string.cancel is the platform's own string, so its text follows the device
            // language without an app resource.
            z0_2.b(
                stringResource(android.R.string.cancel, composer, 6),
                null,
                0,
                0,
                null,
                null,
                null,
                0,
                null,
                TextAlign.Center,
                0,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                130558
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return@composableLambdaInstance
        }
        composer.skipToGroupEnd()
    }

    val sendButtonContent: (RowScope, Composer, Int) -> Any? = composableLambdaInstance(
        1200556661,
        false
    ) { `$this$Button`: RowScope, composer: Composer, `$changed`: Int ->
        if (((`$changed` and 0x11) != 0x10) || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1200556661,
                    `$changed`,
                    -1,
                    "example.studio.belotescore.uicompose.screens.ComposableSingletons\$CameraScreenKt.lambda\$1200556661.<anonymous> (CameraScreen.kt:399)"
                )
            }

            z0_2.b(
                stringResource(R.string.send, composer, 6),
                null,
                0,
                0,
                null,
                null,
                null,
                0,
                null,
                TextAlign.Center,
                0,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                130558
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return@composableLambdaInstance
        }
        composer.skipToGroupEnd()
    }

    val okButtonContent: (RowScope, Composer, Int) -> Any? = composableLambdaInstance(
        823326794,
        false
    ) { `$this$Button`: RowScope, composer: Composer, `$changed`: Int ->
        if (((`$changed` and 0x11) != 0x10) || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    823326794,
                    `$changed`,
                    -1,
                    "example.studio.belotescore.uicompose.screens.ComposableSingletons\$CameraScreenKt.lambda\$823326794.<anonymous> (CameraScreen.kt:617)"
                )
            }

            // android.R.string.ok comes from the platform, like cancel above, and needs no entry
            // in the app's resources.
            z0_2.b(
                stringResource(android.R.string.ok, composer, 6),
                null,
                0,
                0,
                null,
                null,
                null,
                0,
                null,
                TextAlign.Center,
                0,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                130558
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return@composableLambdaInstance
        }
        composer.skipToGroupEnd()
    }

    val understandButtonContent: (RowScope, Composer, Int) -> Any? = composableLambdaInstance(
        -676963505,
        false
    ) { `$this$Button`: RowScope, composer: Composer, `$changed`: Int ->
        if (((`$changed` and 0x11) != 0x10) || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -676963505,
                    `$changed`,
                    -1,
                    "example.studio.belotescore.uicompose.screens.ComposableSingletons\$CameraScreenKt.lambda\$-676963505.<anonymous> (CameraScreen.kt:684)"
                )
            }

            // Uses the same i_understand string and layout as the blank tile button. The two are
            // separate lambdas with distinct keys, so each keeps its own group in the composition.
            z0_2.b(
                stringResource(R.string.i_understand, composer, 6),
                null,
                0,
                0,
                null,
                null,
                null,
                0,
                null,
                TextAlign.Center,
                0,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                130558
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return@composableLambdaInstance
        }
        composer.skipToGroupEnd()
    }

    val cameraIcon: (Composer, Int) -> Any? = composableLambdaInstance(
        -1646621885,
        false
    ) { composer: Composer, `$changed`: Int ->
        if (((`$changed` and 0x3) != 0x2) || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1646621885,
                    `$changed`,
                    -1,
                    "example.studio.belotescore.uicompose.screens.ComposableSingletons\$CameraScreenKt.lambda\$-1646621885.<anonymous> (CameraScreen.kt:748)"
                )
            }

            // Unlike the other icons, the fourth argument is given here. The last value is
            // therefore 4 (bit 2 only) instead of 12, and only the third argument is left to its
            // default.
            d0_2.a(
                painterResource(R.drawable.baseline_camera_24, composer, 6),
                "",
                null,
                f0_2.a.a(composer, f0_2.b).A(),
                composer,
                48,
                4
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return@composableLambdaInstance
        }
        composer.skipToGroupEnd()
    }

    private val retryButtonContent: (RowScope, Composer, Int) -> Any? = composableLambdaInstance(
        -742321099,
        false
    ) { `$this$Button`: RowScope, composer: Composer, `$changed`: Int ->
        if (((`$changed` and 0x11) != 0x10) || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -742321099,
                    `$changed`,
                    -1,
                    "example.studio.belotescore.uicompose.screens.ComposableSingletons\$CameraScreenKt.lambda\$-742321099.<anonymous> (CameraScreen.kt:807)"
                )
            }

            // 131070 sets bits 1 to 16, so every argument except the first, the text, takes its
            // default. The null in the alignment slot is ignored rather than used, unlike the
            // centred labels, which clear bit 9.
            z0_2.b(
                stringResource(R.string.try_again, composer, 6),
                null,
                0,
                0,
                null,
                null,
                null,
                0,
                null,
                null,
                0,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return@composableLambdaInstance
        }
        composer.skipToGroupEnd()
    }

    private val closeButtonContent: (RowScope, Composer, Int) -> Any? = composableLambdaInstance(
        -1299390114,
        false
    ) { `$this$Button`: RowScope, composer: Composer, `$changed`: Int ->
        if (((`$changed` and 0x11) != 0x10) || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1299390114,
                    `$changed`,
                    -1,
                    "example.studio.belotescore.uicompose.screens.ComposableSingletons\$CameraScreenKt.lambda\$-1299390114.<anonymous> (CameraScreen.kt:817)"
                )
            }

            z0_2.b(
                stringResource(R.string.close, composer, 6),
                null,
                0,
                0,
                null,
                null,
                null,
                0,
                null,
                null,
                0,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return@composableLambdaInstance
        }
        composer.skipToGroupEnd()
    }

    val tryAgainButtonContent: (RowScope, Composer, Int) -> Any? = composableLambdaInstance(
        1328540211,
        false
    ) { `$this$Button`: RowScope, composer: Composer, `$changed`: Int ->
        if (((`$changed` and 0x11) != 0x10) || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1328540211,
                    `$changed`,
                    -1,
                    "example.studio.belotescore.uicompose.screens.ComposableSingletons\$CameraScreenKt.lambda\$1328540211.<anonymous> (CameraScreen.kt:1059)"
                )
            }

            // Shares the try_again string with the retry lambda above. It has its own key, so the
            // two never share a composition group.
            z0_2.b(
                stringResource(R.string.try_again, composer, 6),
                null,
                0,
                0,
                null,
                null,
                null,
                0,
                null,
                null,
                0,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return@composableLambdaInstance
        }
        composer.skipToGroupEnd()
    }

    val forceInputButtonContent: (RowScope, Composer, Int) -> Any? = composableLambdaInstance(
        -1712372900,
        false
    ) { `$this$Button`: RowScope, composer: Composer, `$changed`: Int ->
        if (((`$changed` and 0x11) != 0x10) || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1712372900,
                    `$changed`,
                    -1,
                    "example.studio.belotescore.uicompose.screens.ComposableSingletons\$CameraScreenKt.lambda\$-1712372900.<anonymous> (CameraScreen.kt:1067)"
                )
            }

            z0_2.b(
                stringResource(R.string.force_input, composer, 6),
                null,
                0,
                0,
                null,
                null,
                null,
                0,
                null,
                null,
                0,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return@composableLambdaInstance
        }
        composer.skipToGroupEnd()
    }

    val validateButtonContent: (RowScope, Composer, Int) -> Any? = composableLambdaInstance(
        -760541061,
        false
    ) { `$this$Button`: RowScope, composer: Composer, `$changed`: Int ->
        if (((`$changed` and 0x11) != 0x10) || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -760541061,
                    `$changed`,
                    -1,
                    "example.studio.belotescore.uicompose.screens.ComposableSingletons\$CameraScreenKt.lambda\$-760541061.<anonymous> (CameraScreen.kt:1075)"
                )
            }

            z0_2.b(
                stringResource(R.string.validate, composer, 6),
                null,
                0,
                0,
                null,
                null,
                null,
                0,
                null,
                null,
                0,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return@composableLambdaInstance
        }
        composer.skipToGroupEnd()
    }

    val passTurnButtonContent: (RowScope, Composer, Int) -> Any? = composableLambdaInstance(
        191290778,
        false
    ) { `$this$Button`: RowScope, composer: Composer, `$changed`: Int ->
        if (((`$changed` and 0x11) != 0x10) || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    191290778,
                    `$changed`,
                    -1,
                    "example.studio.belotescore.uicompose.screens.ComposableSingletons\$CameraScreenKt.lambda\$191290778.<anonymous> (CameraScreen.kt:1087)"
                )
            }

            z0_2.b(
                stringResource(R.string.pass_turn, composer, 6),
                null,
                0,
                0,
                null,
                null,
                null,
                0,
                null,
                null,
                0,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return@composableLambdaInstance
        }
        composer.skipToGroupEnd()
    }
}
