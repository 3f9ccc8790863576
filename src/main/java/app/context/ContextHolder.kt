package app.context

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Holds a context and notifies registered listeners when it is set.
 */
class ContextHolder {
    /**
     * Volatile so a context set on one thread is seen by getContext on others.
     */
    @Volatile private var context: Context? = null
    /**
     * A copy-on-write set lets listeners be added or removed while setContext iterates.
     */
    private val listeners: MutableSet<ContextListener> = CopyOnWriteArraySet()

    /**
     * Add a listener, and if the context is already set when you register,
     * it will immediately notify you.
     */
    fun addListener(listener: ContextListener) {
        // A new listener hears the current context at once, before it joins the set.
        context?.let(listener::onContextChanged)
        listeners.add(listener)
    }

    fun removeListener(listener: ContextListener) {
        listeners.remove(listener)
    }

    /**
     * Clear the context if a teardown is necessary.
     */
    @Suppress("unused")
    fun clearContext() {
        // Listeners are not notified when the context is cleared.
        this.context = null
    }

    /**
     * Set the context on the holder and notify the listeners.
     */
    fun setContext(context: Context) {
        this.context = context
        listeners.forEach { it.onContextChanged(context) }
    }

    /**
     * Getter for the context so the user can access this.
     */
    fun getContext(): Context? {
        return context
    }
}
