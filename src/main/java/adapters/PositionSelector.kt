package adapters

/**
 * A list whose rows can be selected one at a time; -1 means none.
 */
interface PositionSelector {
    var selectedIndex: Int

    val selectedPosition: Int
        get() = selectedIndex

    fun select(position: Int) {
        selectedIndex = position
    }
}
