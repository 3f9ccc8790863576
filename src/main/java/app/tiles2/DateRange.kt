/*
 * Preset time windows, each building a TimeRangeFilter from the current clock whenever range() is
 * called, so repeated calls give different bounds.
 */
package app.tiles2

import android.text.format.DateUtils
import androidx.annotation.StringRes
import app.model2.TimeRangeFilter
import app.util2.CalendarUtils
import net.weltanex.scrabbleassistant.R

enum class DateRange(@StringRes val labelRes: Int) {
    TODAY(R.string.today) {
        override fun range(): TimeRangeFilter {
            val start = CalendarUtils.todayCalendar().timeInMillis
            // Starts at CalendarUtils.todayCalendar()'s time and ends one day later, so it can
            // reach past now, whereas the LAST_ presets end at the current instant.
            return TimeRangeFilter(this, start, start + DateUtils.DAY_IN_MILLIS)
        }
    },
    LAST_24_HOURS(R.string.last_24_hours) {
        override fun range(): TimeRangeFilter {
            val now = System.currentTimeMillis()
            return TimeRangeFilter(this, now - DateUtils.DAY_IN_MILLIS, now)
        }
    },
    LAST_7_DAYS(R.string.last_7_days) {
        override fun range(): TimeRangeFilter {
            val now = System.currentTimeMillis()
            // DAY_IN_MILLIS is a Long, so 7 * 86400000 = 604800000 is computed without Int
            // overflow.
            return TimeRangeFilter(this, now - (7 * DateUtils.DAY_IN_MILLIS), now)
        }
    },
    LAST_28_DAYS(R.string.last_28_days) {
        override fun range(): TimeRangeFilter {
            val now = System.currentTimeMillis()
            return TimeRangeFilter(this, now - (28 * DateUtils.DAY_IN_MILLIS), now)
        }
    },
    ALL_TIME(R.string.all_time) {
        // Only the preset is passed, with no start or end, for both ALL_TIME and CUSTOM.
        override fun range() = TimeRangeFilter(this)
    },
    CUSTOM(R.string.custom_time_range) {
        override fun range() = TimeRangeFilter(this)
    };

    abstract fun range(): TimeRangeFilter
}
