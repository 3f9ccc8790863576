/*
 * Pushes the current room binding to the enclosing Host only while active. Bindings that arrive
 * while inactive are stored and sent on setActive(true), and deactivating or receiving a detached
 * binding clears the Host's binding.
 */
package ui.base

import binding.ObserveRoomUseCase
import traversal.BindingObserver
import traversal.HostLookup
import traversal.TurnTimer
import tree.NodeTree

class HostFragment : NodeTree.Node(), TurnTimer,
    BindingObserver {

    /**
     * Key under which this node is looked up.
     */
    companion object

    private var isActive = false
    private var ready = false
    private var currentBinding: ObserveRoomUseCase? = null

    /**
     * Returns null when this node is not attached, so no lookup is attempted.
     */
    private fun findHost(): Host? {
        return if (isAttached()) {
            HostLookup.find(this, Host.KEY) as? Host
        } else null
    }

    private fun notifyHost() {
        // A stored binding that has since detached is not forwarded.
        currentBinding?.let {
            if (it.isAttached) {
                findHost()?.setBinding(it)
            }
        }
    }

    override fun isReady(): Boolean = ready
    override fun onCurrentChanged(binding: ObserveRoomUseCase) {
        currentBinding = binding
        if (isActive) {
            if (binding.isAttached) {
                notifyHost()
            } else {
                findHost()?.setBinding(null)
            }
        }
    }

    fun setActive(active: Boolean) {
        if (active != isActive) {
            if (!active) {
                findHost()?.setBinding(null)
            } else {
                notifyHost()
            }
            isActive = active
        }
    }

    /**
     * The companion object itself serves as this node's lookup key.
     */
    override fun lookupKey(): Any = Companion
}
