package app.camera

import android.graphics.Bitmap

/**
 * Stands for the camera device the screen previews and shoots with (no camera library is
 * visible in this code and there is no camera here): it can be started and stopped, and a shot
 * with no device reports its failure, as a camera that cannot be opened would.
 */
class CameraController {

    var isStarted = false
        private set

    fun start() {
        isStarted = true
    }

    fun stop() {
        isStarted = false
    }

    /**
     * Takes a picture and hands it with its rotation in degrees to [onPicture], or the failure to
     * [onError]. With no camera device every shot fails.
     */
    fun takePicture(onPicture: (Bitmap, Float) -> Unit, onError: (Exception) -> Unit) {
        onError(IllegalStateException(if (isStarted) "No camera device" else "Camera not started"))
    }
}
