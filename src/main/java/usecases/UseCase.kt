/*
 * UseCase is the base for use cases that build a Single from a parameter. It subscribes on the
 * executor scheduler and observes on the UI scheduler. The injected schedulers must be set before
 * execute runs.
 */
package usecases

import android.content.res.Resources
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named
import io.reactivex.Single
import io.reactivex.SingleObserver

abstract class UseCase<P, R> {
    @Inject @field:Named("executorThread") lateinit var executorThread: Scheduler
    @Inject @field:Named("uiThread") lateinit var uiThread: Scheduler
    @Inject lateinit var resources: Resources

    protected abstract fun createSingle(parameter: P): Single<out R>

    /**
     * subscribeOn affects the upstream work wherever it sits in the chain, while observeOn moves
     * only the emissions below it. Their order here still yields executor work and UI delivery.
     */
    @Suppress("UNCHECKED_CAST")
    open fun execute(builderParams: P, disposableObserver: SingleObserver<*>) {
        (createSingle(builderParams) as Single<Any?>)
            .observeOn(uiThread)
            .subscribeOn(executorThread)
            .subscribe(disposableObserver as SingleObserver<Any?>)
    }

}
