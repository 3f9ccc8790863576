/*
 * Keeps the current input kind in Compose state, so readers of kind recompose when setKind changes
 * it.
 */
package input

import androidx.compose.runtime.mutableStateOf

class InputHolder(
    kind: InputKind,
    private val scope: (InputKind) -> Boolean
) : InputSource {
    private val state = mutableStateOf(kind)

    override val kind: InputKind
        get() = state.value

    fun setKind(inputKind: InputKind) {
        state.value = inputKind
    }
}
