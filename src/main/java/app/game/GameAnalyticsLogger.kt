/*
 * Sends game events to analytics through logEvent inherited from AnalyticsLogger, each as an event
 * name plus a Bundle of parameters. Camera recognition steps, scrabble challenges, irregular draw
 * penalties and new games each have one method, with parameters taken from the arguments or from
 * fixed strings.
 */
package app.game

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import dagger.hilt.android.qualifiers.ApplicationContext
import app.camera.CaptureState
import penalty.PenaltyType
import net.weltanex.belotescore.data.models.Game
import javax.inject.Inject

class GameAnalyticsLogger @Inject constructor(
    @ApplicationContext context: Context
) : AnalyticsLogger(
    context
) {
    /**
     * Log a step of the camera recognition
     */
    fun logCameraStep(step: CaptureState) {
        // The bundle always holds CAMERA_STEP set to the step's name, and a Success step adds its
        // own fields to the same bundle.
        val bundleOf = bundleOf("CAMERA_STEP" to step.name)
        // Only CaptureInProgress and Success steps are logged; any other step returns without
        // sending an event.
        when (step) {
            is CaptureState.CaptureInProgress -> {
                logEvent(
                    "RECOGNITION",
                    bundleOf
                )
            }
            is CaptureState.Success -> {
                // TILES_COUNT is the number of tiles in the recognized roundInputTurn; for
                // example, seven recognized tiles log 7.
                bundleOf.putInt("TILES_COUNT", step.tileLayout.roundInputTurn.tiles.size)
                bundleOf.putInt("VERSION", step.version)
                bundleOf.putString("LANG", step.game.lang)
                logEvent(
                    "RECOGNITION",
                    bundleOf
                )
            }
            else -> {}
        }
    }

    /**
     * Log a scrabble challenge with the penalty that applies
     */
    fun logScrabbleChallenge(penalty: PenaltyType) {
        logEvent(
            "SCRABBLE_CHALLENGE",
            Bundle().apply {
                // TYPE records the enum constant name of the penalty, not a display label.
                putString("TYPE", penalty.name)
            }
        )
    }

    /**
     * Log an irregular draw penalty
     */
    fun logIrregularDraw() {
        logEvent(
            "PENALTY",
            Bundle().apply {
                putString("TYPE", "IRREGULAR_DRAW")
            }
        )
    }

    /**
     * Log a [String] when a user creates a new game
     */
    fun logNewGame(playerCount: Int, game: Game, dictionary: Boolean) {
        logEvent(
            "NEW_GAME",
            Bundle().apply {
                putInt("PLAYER_COUNT", playerCount)
                putString("LANG", game.lang)
                // TIMER stores the enum constant name of the game's timerType.
                putString("TIMER", game.timerType.name)
                putBoolean("DICTIONARY", dictionary)
            }
        )
    }
}
