/*
 * Forwards a nullable network request to the builder's required-network setting.
 */
package app.scheduler

import android.app.job.JobInfo
import android.net.NetworkRequest

fun JobInfo.Builder.applyRequiredNetwork(request: NetworkRequest?) {
    setRequiredNetwork(request)
}
