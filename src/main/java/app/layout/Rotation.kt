package app.layout

/**
 * The four quarter turns a picture of the board can have, applied to grid coordinates.
 */
enum class Rotation {
    DEG_0 {
        override fun rotateX(x: Int, y: Int) = x
        override fun rotateY(x: Int, y: Int) = y
    },
    DEG_90 {
        override fun rotateX(x: Int, y: Int) = -y
        override fun rotateY(x: Int, y: Int) = x
    },
    DEG_180 {
        override fun rotateX(x: Int, y: Int) = -x
        override fun rotateY(x: Int, y: Int) = -y
    },
    DEG_270 {
        override fun rotateX(x: Int, y: Int) = y
        override fun rotateY(x: Int, y: Int) = -x
    };

    abstract fun rotateX(x: Int, y: Int): Int

    abstract fun rotateY(x: Int, y: Int): Int

    companion object {
        fun all(): List<Rotation> = entries.toList()
    }
}
