package app.view

import java.lang.ref.WeakReference

abstract class ViewPresenter : BasePresenter {

    /**
     * Weak, so the view is not kept alive. getView returns null after collection or destroy.
     */
    private var viewRef = WeakReference<BoardView>(null)

    open fun attach(view: BoardView) {
        this.viewRef = WeakReference(view)
    }

    protected fun getView(): BoardView? {
        return viewRef.get()
    }

    override fun create(params: Any?) {
        attach(params as BoardView)
    }

    override fun start() {
    }

    override fun n() {
    }

    override fun stop() {
    }

    override fun deactivate() {
    }

    override fun destroy() {
        viewRef.clear()
    }

}
