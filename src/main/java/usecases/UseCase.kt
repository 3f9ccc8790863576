package usecases

import android.content.res.Resources
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Scheduler

abstract class UseCase {
    lateinit var executorThread: Scheduler
    lateinit var uiThread: Scheduler
    lateinit var resources: Resources

    protected abstract fun createSingle(builderParams: Any?): Observable<Any>

    open fun execute(builderParams: Any?, disposableObserver: Observer<Any>) {
        // Work is subscribed on executorThread and results arrive on uiThread, so both schedulers
        // must be set before calling.
        createSingle(builderParams)
            .observeOn(uiThread)
            .subscribeOn(executorThread)
            .subscribeWith(disposableObserver)
    }

}
