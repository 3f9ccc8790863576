package usecases

import android.content.res.Resources
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import java.util.concurrent.TimeUnit

abstract class DelayedUseCase {
    lateinit var executorThread: Scheduler
    lateinit var uiThread: Scheduler
    lateinit var resources: Resources

    protected abstract fun createCompletable(): Observable<Any>

    /**
     * Emission waits duration milliseconds (none by default). The observer passed in is returned,
     * so the caller can dispose it.
     */
    fun execute(disposableObserver: DisposableObserver<Any>, duration: Long = 0L): DisposableObserver<Any> = createCompletable()
        .delay(duration, TimeUnit.MILLISECONDS)
        .subscribeOn(executorThread)
        .observeOn(uiThread)
        .subscribeWith(disposableObserver)
}
