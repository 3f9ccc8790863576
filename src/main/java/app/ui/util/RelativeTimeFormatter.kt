/*
 * Describes how long ago a date was, choosing seconds, minutes, hours or days by the elapsed time,
 * each with a short or long plural resource.
 */
package app.ui.util

import android.content.res.Resources
import net.weltanex.scrabbleassistant.R
import java.util.Date

fun Date.formatRelativeTime(resources: Resources, isShort: Boolean = false): String {
    val currentDate = Date()
    // Whole seconds since the date; a future date gives a negative delta and so falls into the
    // first case.
    val delta = ((currentDate.time - time) / 1000).toInt() // in seconds
    if (delta < 10) { // just now
        return resources.getString(R.string.a_moment_ago)
    }
    if (delta < 60) {
        return resources.getQuantityString(
            if (isShort) R.plurals.seconds_ago_short else R.plurals.seconds_ago, delta, delta
        )
    }
    if (delta < 3600) {
        // Units are truncated: 3599 seconds gives 59 minutes.
        val minutes = delta / 60
        return resources.getQuantityString(
            if (isShort) R.plurals.minutes_ago_short else R.plurals.minutes_ago, minutes, minutes
        )
    }
    if (delta < 86400) {
        val hours = delta / 3600
        return resources.getQuantityString(
            if (isShort) R.plurals.hours_ago_short else R.plurals.hours_ago, hours, hours
        )
    }
    val days = delta / 86400
    return resources.getQuantityString(
        if (isShort) R.plurals.days_ago_short else R.plurals.days_ago, days, days
    )
}
