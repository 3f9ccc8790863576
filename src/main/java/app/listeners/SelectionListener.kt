package app.listeners

import android.view.View
import android.widget.AdapterView

/**
 * Item-selection listener that can be muted: while notifying is off, the next selection is
 * swallowed and notifying turns back on, so a selection set by code does not reach onSelection.
 * It starts muted, so the selection a spinner reports when it is first laid out (the restored
 * value, not a user's choice) is not passed on either.
 */
abstract class SelectionListener : AdapterView.OnItemSelectedListener {
    private var notifying = false

    fun setNotifying(notifying: Boolean) {
        this.notifying = notifying
    }

    abstract fun onSelection(arg0: AdapterView<*>?, v: View?, index: Int, arg3: Long)

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (notifying) {
            onSelection(parent, view, position, id)
        } else {
            notifying = true
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
