package app.coroutines

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

internal class JobCancellationException(
    message: String,
    cause: Throwable?,
    @Transient @JvmField val job: Job
) : CancellationException(message) {
    init {
        // The cause is attached through initCause because the superclass is built from the message
        // alone.
        if (cause != null) initCause(cause)
    }

    override fun equals(other: Any?): Boolean =
        other === this ||
                other is JobCancellationException && other.message == message && other.job == job && other.cause == cause

    /**
     * Hashes the same fields that equals compares. message is non-null because the constructor
     * takes a non-null String.
     */
    override fun hashCode(): Int =
        (message!!.hashCode() * 31 + job.hashCode()) * 31 + (cause?.hashCode() ?: 0)

    override fun toString(): String =
        "${super.toString()}; job=$job"

    override fun fillInStackTrace(): Throwable {
        // JobCancellationException is an internal mechanism to terminate a structured concurrency tree.
        // As such, this exception is thrown without stacktrace
        stackTrace = emptyArray()
        return this
    }

}
