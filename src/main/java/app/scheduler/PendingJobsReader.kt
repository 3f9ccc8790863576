/*
 * Reads every pending job that the given JobScheduler instance can see.
 */
package app.scheduler

import android.app.job.JobInfo
import android.app.job.JobScheduler

internal object PendingJobsReader {
    fun getPendingJobs(jobScheduler: JobScheduler): List<JobInfo> {
        return jobScheduler.allPendingJobs
    }
}
