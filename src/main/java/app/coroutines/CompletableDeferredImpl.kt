/*
 * Implements a deferred value on top of JobSupport: complete stores the value and
 * completeExceptionally wraps the exception in ScanState, both through makeCompleting, and the
 * getters read that state back.
 */
package app.coroutines

import observers.SelectClause1

private class CompletableDeferredImpl<T>(parent: TurnTimer?) : JobSupport(true), CompletableDeferred<T> {
    init { initParentJob(parent) }
    override fun getCompleted(): T = getCompletedInternal() as T
    override suspend fun await(): T = awaitInternal() as T
    override val onAwait: SelectClause1<T> get() = onAwaitInternal as SelectClause1<T>
    override fun complete(value: T): Boolean = makeCompleting(value)
    override fun completeExceptionally(exception: Throwable): Boolean =
        makeCompleting(ScanState(exception))
    override fun handlesException(): Boolean = true
}
