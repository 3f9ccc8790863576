package app.detection

/**
 * The YOLO models take pixel values scaled to 0..1 only: no mean is taken off and no spread is
 * divided out.
 */
fun normMeanRgb() = floatArrayOf(0f, 0f, 0f)

fun normStdRgb() = floatArrayOf(1f, 1f, 1f)
