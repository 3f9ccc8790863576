/*
 * Models a tile as a letter, a ControlCode key or a blank, each with a float weight that defaults
 * to 1f; @JvmOverloads lets Java callers leave the weight out.
 */
package app.tiles2

sealed class TileWeight(val weight: Float) {
    class LetterTile @JvmOverloads constructor(val letter: String, weight: Float = 1f) : TileWeight(weight)
    class KeyTile @JvmOverloads constructor(val eControlKey: ControlCode, weight: Float = 1f) : TileWeight(weight)
    class BlankTile @JvmOverloads constructor(weight: Float = 1f) : TileWeight(weight)
}
