package app.coroutines

import continuations.DispatchedContinuation
import kotlin.coroutines.Continuation

internal fun <T> DispatchedTask<T>.dispatch(mode: Int) {
    val delegate = this.delegate
    // mode 4 resumes in place, without dispatching
    val undispatched = mode == 4
    // This task is dispatched as its own Runnable only when the requested mode matches its own
    // mode in being cancellable or not; otherwise it resumes directly.
    if (!undispatched && delegate is DispatchedContinuation<*> && mode.isCancellableMode == this.mode.isCancellableMode) {
        // dispatch directly using this instance's Runnable implementation
        val dispatcher = delegate.dispatcher
        val context = delegate.context
        if (dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, this)
        } else {
            // When no dispatch is needed, the task runs on this thread's unconfined event loop.
            runUnconfinedEventLoop()
        }
    } else {
        resume(delegate, undispatched = undispatched)
    }
}

/**
 * Whether a [DispatchedTask] mode value is a cancellable one
 */
internal val Int.isCancellableMode: Boolean get() = this == 1 || this == 2

/**
 * Mode 2 is reusable and also counts as cancellable.
 */
internal val Int.isReusableMode: Boolean get() = this == 2

internal fun <T> DispatchedTask<T>.resume(delegate: Continuation<T>, undispatched: Boolean) {
    // This resume is never cancellable. The result is always delivered to delegate continuation.
    val state = takeState()
    val exception = unwrapException(state)
    val result: Result<T> = when {
        exception != null -> Result.failure(exception)
        else -> Result.success(unwrapValue(state) as T)
    }
    when {
        undispatched -> (delegate as DispatchedContinuation).resumeUndispatchedWith(result)
        else -> delegate.resumeWith(result)
    }
}

private fun <T> DispatchedTask<T>.runUnconfinedEventLoop() {
    val eventLoop = ThreadLocalEventLoop.eventLoop
    if (eventLoop.isUnconfinedLoopActive) {
        // When unconfined loop is active -- dispatch continuation for execution
        eventLoop.dispatchUnconfined(this)
    } else {
        // Otherwise, resume here and drain the unconfined queue
        eventLoop.incrementUseCount(unconfined = true)
        try {
            try {
                resume(delegate, undispatched = true)
                while (eventLoop.processUnconfinedEvent()) {
                    // consume without limit
                }
            } catch (e: Throwable) {
                // Failures from the resumed code or from queued events go to handleFatalException
                // instead of out of dispatch.
                handleFatalException(e, null)
            }
        } finally {
            eventLoop.decrementUseCount(unconfined = true)
        }
    }
}
