/*
 * Holds a date range with optional start and end times.
 */
package app.model2

import app.tiles2.DateRange

class TimeRangeFilter(
    val timeRange: DateRange,
    val startTime: Long? = null,
    val endTime: Long? = null
)
