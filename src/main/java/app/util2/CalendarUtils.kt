package app.util2

import java.util.Calendar

object CalendarUtils {
    /**
     * Midnight at the start of the current day, in the device's time zone.
     */
    fun todayCalendar(): Calendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
}
