/*
 * Presenter base that holds its view only through a weak reference, so a presenter that outlives
 * its view does not keep it in memory; create attaches the parameter as the view and destroy
 * clears it.
 */
package app.view

import java.lang.ref.WeakReference

abstract class ViewPresenter<V> : BasePresenter {

    private var viewRef = WeakReference<V>(null)

    open fun attach(view: V) {
        this.viewRef = WeakReference(view)
    }

    /**
     * The attached view, or null; the same value as getView().
     */
    protected open val view: V?
        get() = viewRef.get()

    @JvmName("viewOrNull")
    protected fun getView(): V? {
        return viewRef.get()
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(params: Any?) {
        attach(params as V)
    }

    override fun start() {
    }

    override fun activate() {
    }

    override fun stop() {
    }

    override fun deactivate() {
    }

    override fun destroy() {
        viewRef.clear()
    }

}
