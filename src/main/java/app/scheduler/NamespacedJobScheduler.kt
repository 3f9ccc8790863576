/*
 * Returns a JobScheduler view limited to the fixed WorkManager system job namespace.
 */
package app.scheduler

import android.app.job.JobScheduler

internal object NamespacedJobScheduler {
    fun forWorkManagerNamespace(jobScheduler: JobScheduler): JobScheduler {
        return jobScheduler.forNamespace("androidx.work.systemjobscheduler")
    }
}
