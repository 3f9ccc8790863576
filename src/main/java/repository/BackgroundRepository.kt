/*
 * Runs a caller's operation on backgroundScheduler and emits its value through a Single, either as
 * it is or wrapped in Result.success. Single.defer delays the operation until subscription, so
 * nothing runs when execute is called, and each subscription runs it again.
 */
package repository

import io.reactivex.Scheduler
import io.reactivex.Single

abstract class BackgroundRepository {
    /**
     * Must be assigned before execute or executeForResult is called, because subscribeOn reads it
     * right away.
     */
    lateinit var backgroundScheduler: Scheduler

    private fun wrapResult(backgroundOperation: () -> Any?) =
        Single.just(
            Result.success(backgroundOperation.invoke()),
        )

    /**
     * If the operation returns null, Single.just rejects it, and because this runs inside defer
     * the Single emits an error; wrapResult avoids this because Result.success(null) is not null.
     */
    private fun wrapValue(backgroundOperation: () -> Any?) = Single.just(backgroundOperation.invoke())

    // Like execute, but emits the operation's value wrapped in a Result.
    fun executeForResult(backgroundOperation: () -> Any?) =
        Single
            .defer { this.wrapResult(backgroundOperation) }
            .subscribeOn(backgroundScheduler)

    fun execute(backgroundOperation: () -> Any?) =
        Single
            .defer { this.wrapValue(backgroundOperation) }
            .subscribeOn(backgroundScheduler)
}
