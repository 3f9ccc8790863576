package app.physics

/**
 * A velocity value holding horizontal ([x]) and vertical ([y]) components.
 */
@JvmInline
value class Velocity private constructor(private val packedValue: Long) {
  /**
   * x goes into the high 32 bits and y into the low 32 bits as raw float bits, so the pair fits in
   * one Long.
   */
  constructor(x: Float, y: Float) : this(packFloats(x, y))

  val x: Float get() = unpackFloat1(packedValue)
  val y: Float get() = unpackFloat2(packedValue)

  /**
   * The packed Long cannot change, so a modified velocity is always a new value.
   */
  fun copy(x: Float = this.x, y: Float = this.y): Velocity = Velocity(x, y)

  inline operator fun plus(other: Velocity): Velocity =
    Velocity(x + other.x, y + other.y)

  inline operator fun minus(other: Velocity): Velocity =
    Velocity(x - other.x, y - other.y)

  inline operator fun times(other: Float): Velocity =
    Velocity(x * other, y * other)

  override fun toString(): String = "($x, $y) px/sec"

  companion object {
    val Zero = Velocity(0f, 0f)
  }
}

/** Packs two [Float]s into a [Long] for inline class use. */
internal inline fun packFloats(val1: Float, val2: Float): Long =
  ((val1.toRawBits().toULong() shl 32) or (val2.toRawBits().toULong() and 0xFFFFFFFFuL))
    .toLong()

/** Unpacks the first [Float] from a [Long] created by [packFloats]. */
internal inline fun unpackFloat1(packedValue: Long): Float =
  Float.fromBits((packedValue.toULong() shr 32).toInt())

/** Unpacks the second [Float] from a [Long] created by [packFloats]. */
internal inline fun unpackFloat2(packedValue: Long): Float =
  Float.fromBits(packedValue.toULong().toInt())
