package input

/**
 * Side, in pixels, of the square picture a detection model takes.
 */
enum class InputSize(val pixels: Int) {
    SIZE_320(320),
    SIZE_640(640),
    SIZE_800(800),
    SIZE_960(960),
    SIZE_1280(1280),
}
