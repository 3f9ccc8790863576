package repository

import hg.f_2
import hg.g_2

abstract class BackgroundRepository {
    /**
     * Read when execute or executeForResult is called, so it must be set first or the lateinit
     * access throws.
     */
    lateinit var backgroundScheduler: f_2

    private fun wrapResult(backgroundOperation: () -> Any?) =
        g_2.l(
            Result.success(backgroundOperation.invoke()),
        )

    private fun wrapValue(backgroundOperation: () -> Any?) = g_2.l(backgroundOperation.invoke())

    // Like execute, but emits the operation's value wrapped in a Result.
    fun executeForResult(backgroundOperation: () -> Any?) =
        g_2
            .e { this.wrapResult(backgroundOperation) }
            .r(backgroundScheduler)

    fun execute(backgroundOperation: () -> Any?) =
        g_2
            .e { this.wrapValue(backgroundOperation) }
            .r(backgroundScheduler)
}
