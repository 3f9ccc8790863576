/*
 * Models capture progress as a sealed hierarchy in which every state carries a name string and an
 * index number. InProgress and Success hand out their bitmap through BitmapSource. Success derives
 * its tile layout from the game and placement tracker when it is built, and nextVersion gives a
 * fresh copy whose version counter is one higher.
 */
package app.camera

import android.graphics.Bitmap
import app.jallalor.MoveValidator
import app.board.PlacementTracker
import net.weltanex.belotescore.data.models.Game

/**
 * A snapshot of the capture progress.
 */
sealed class CaptureState(val name: String?, val index: Int) {

    data object First : CaptureState("FIRST", 0)

    data object Initializing : CaptureState("INITIALIZING", 1)

    data object WaitingCapture : CaptureState("WAITING", 2)

    data object CaptureInProgress : CaptureState("CAPTURE_IN_PROGRESS", 3)

    class InProgress(private val bitmap: Bitmap?) : CaptureState("IN_PROGRESS", 4), BitmapSource {
        override fun getBitmap(): Bitmap? {
            return bitmap
        }
    }

    class Success(
        val game: Game,
        val positionedTilesState: PlacementTracker,
        private val bitmap: Bitmap,
    ) : CaptureState("SUCCESS", 5),
        BitmapSource {

        val tileLayout: MoveValidator

        /** Keeps track of the total number of changes requested for this snapshot.  */
        var version = 0
            private set

        override fun getBitmap(): Bitmap {
            return bitmap
        }

        init {
            // Runs on every construction, so each copy made by nextVersion rebuilds the layout
            // from the same game and tracker.
            this.tileLayout = positionedTilesState.buildBoardState(game, -1)
        }

        /**
         * Returns a copy with an incremented version.
         */
        fun nextVersion(): Success {
            val success = Success(
                game,
                positionedTilesState,
                getBitmap()
            )
            // The setter is private, so this copy is the only way the version advances; copying a
            // version 2 snapshot gives 3.
            success.version = version + 1
            return success
        }
    }

    class Paused(
        val flag: Boolean,
        val newRoundInfo: Pair<*, *>,
    ) : CaptureState("PAUSED", 7)
}
