package ui.keyboard

/**
 * A key of the tile keyboard: it reports presses with the text the key stands for.
 */
interface KeyView {
    fun setOnKeyListener(listener: (String) -> Unit)
}
