/*
 * Classifies an input by index: only -1 means a new entry, and any other value modifies one.
 */
package app.jallalor

enum class InputType {
    ADD,
    MODIFY,
    ;

    companion object {
        fun fromCode(index: Int): InputType =
            if (index == -1) {
                ADD
            } else {
                MODIFY
            }
    }
}
