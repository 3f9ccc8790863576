/*
 * DelayedUseCase runs a subclass-built Single after an optional delay in milliseconds.
 * Subscription happens on the injected executor scheduler and results reach the observer on the UI
 * scheduler. The injected fields must be set before execute is called.
 */
package usecases

import android.content.res.Resources
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named
import java.util.concurrent.TimeUnit

abstract class DelayedUseCase<R> {
    @Inject @field:Named("executorThread") lateinit var executorThread: Scheduler
    @Inject @field:Named("uiThread") lateinit var uiThread: Scheduler
    @Inject lateinit var resources: Resources

    protected abstract fun createCompletable(): Single<out R>

    /**
     * Returns the observer that was passed in, via subscribeWith, so a caller can keep it for
     * disposal.
     */
    @Suppress("UNCHECKED_CAST")
    fun execute(disposableObserver: SingleObserver<*>, duration: Long = 0L) = (createCompletable() as Single<Any?>)
        .delay(duration, TimeUnit.MILLISECONDS)
        .subscribeOn(executorThread)
        .observeOn(uiThread)
        .subscribeWith(disposableObserver as SingleObserver<Any?>)
}
