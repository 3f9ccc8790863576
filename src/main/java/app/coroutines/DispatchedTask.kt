/*
 * Defines a schedulable task that carries a pending result for a continuation and delivers it when
 * run. Subclasses supply delegate, takeState and onCancellation; run takes the state, splits it
 * into a value or a ScanState cause through unwrapValue and unwrapException, and resumes the inner
 * continuation inside its context. In cancellable modes, an inactive TurnTimer in the context
 * turns the resume into a cancellation. A throwable from this path or from taskContext.afterTask
 * is passed to handleFatalException.
 */
package app.coroutines

import continuations.DispatchedContinuation
import scheduling.SchedulerTask
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal abstract class DispatchedTask<in T>(
    @JvmField var mode: Int
) : SchedulerTask() {
    internal abstract val delegate: Continuation<T>

    internal open fun unwrapException(state: Any?): Throwable? =
        (state as? ScanState)?.cause

    internal open fun unwrapValue(state: Any?): Any? = state

    internal abstract fun takeState(): Any?

    internal abstract fun onCancellation(state: Any?, cause: Throwable?)

    fun handleFatalException(
        exception: Throwable?,
        finallyException: Throwable?) {
        if (exception == null && finallyException == null) return
        // When both fail, the finally failure is attached as suppressed to the main one, which
        // becomes the reported cause.
        if (exception != null && finallyException != null) {
            exception.addSuppressed(finallyException)
        }
        val cause = exception ?: finallyException
        val reason = "Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers"
        // cause cannot be null here, because the early return above handles the case where both
        // are null.
        handleCoroutineException(delegate.context, TurnTimerException(reason, cause!!))
    }

    /**
     * Resumes the wrapped continuation with the taken state, then reports any failure
     * of the task itself or of its task context.
     */
    final override fun run() {
        val taskContext = this.taskContext
        var fatalException: Throwable? = null
        try {
            // run requires the delegate to be a DispatchedContinuation; any other delegate throws
            // here and is reported as fatal.
            val delegate = delegate as DispatchedContinuation<T>
            val continuation = delegate.continuation
            withContinuationContext(continuation, delegate.countOrElement) {
                val context = continuation.context
                val state = takeState() // NOTE: Must take state in any case, even if cancelled
                val exception = unwrapException(state)
                // The job is only looked up for a successful state in mode 1 or 2; for example, in
                // mode 0 job is null and the state is always delivered as is.
                val job = if (exception == null && mode.isCancellableMode) context[TurnTimer] else null
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    onCancellation(state, cause)
                    continuation.resumeWithException(cause)
                } else {
                    if (exception != null) continuation.resumeWithException(exception) else
                        continuation.resume(unwrapValue(state) as T)
                }
            }
        } catch (e: Throwable) {
            fatalException = e
        } finally {
            // afterTask always runs, and runCatching keeps its failure so that both errors reach
            // handleFatalException.
            val result = runCatching { taskContext.afterTask() }
            handleFatalException(fatalException, result.exceptionOrNull())
        }
    }
}
