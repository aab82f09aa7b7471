/*
 * Turns Date values into short display strings and lets Room store dates as Long timestamps. Each
 * companion formatter measures the date's age in whole seconds against the current clock. It
 * returns a relative phrase or clock time for recent dates, and "Kemarin" when the date falls on
 * the calendar day before today in the default time zone. Any other date goes through a
 * SimpleDateFormat built with Locale("ID"). The two instance methods are Room converters that
 * invert each other.
 */
package com.selrizo.eatline_core.helpers

import android.text.format.DateUtils
import androidx.room.TypeConverter
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateConverter {

    companion object {
        /**
         * A null date is replaced by now, so its age is about 0 and it takes the "HH:mm" branch.
         * The later branches read date directly, so they are only reached with a non-null value.
         */
        fun chatFormattedDate(date: Date?): String {
            val date1: Date = if (date == null) Date() else date
            val dateFormat: DateFormat
            var result: String

            // A future date gives a negative age and so falls into the first branch.
            val dateDiff: Long = (Date().time - date1.time) / 1000
            // 12 hours in seconds
            val twelveHours = 60 * 60 * 12

            if (dateDiff < twelveHours) {
                dateFormat = SimpleDateFormat("HH:mm", Locale("ID"))
                result = dateFormat.format(date1)
            } else {
                // Yesterday means the same year and day-of-year as now minus one day. A date 20
                // hours old counts only if it lies on the previous calendar day; otherwise it is
                // formatted as "d/MM/yy".
                val yesterday = Calendar.getInstance()
                yesterday.add(Calendar.DAY_OF_YEAR, -1)

                val dateCalendar = Calendar.getInstance()
                dateCalendar.time = date
                val dateYear = dateCalendar.get(Calendar.YEAR)
                val dateDay = dateCalendar.get(Calendar.DAY_OF_YEAR)

                val yYear = yesterday.get(Calendar.YEAR)
                val yDay = yesterday.get(Calendar.DAY_OF_YEAR)

                if (dateYear == yYear && dateDay == yDay) {
                    result = "Kemarin"
                } else {
                    dateFormat = SimpleDateFormat("d/MM/yy", Locale("ID"))
                    result = dateFormat.format(date)
                }
            }

            return result
        }

        /**
         * Ages are truncated by integer division: under 60 s gives "Baru saja", under an hour
         * gives minutes, and under 12 hours gives hours. For example, 150 s gives "2 menit" and
         * 5400 s gives "1 jam".
         */
        fun chatFormattedDate2(date: Date?, useHours: Boolean = true): String {
            val date1: Date = if (date == null) Date() else date

            val dateDiff: Long = (Date().time - date1.time) / 1000
            val result: String

            if (dateDiff < 60) {
                result = "Baru saja"
            } else if (dateDiff < 3600) {
                val minute = dateDiff / 60
                result = "$minute menit"
            } else if (dateDiff < 60 * 60 * 12) {
                val hour = dateDiff / 3600
                result = "$hour jam"
            } else {
                val yesterday = Calendar.getInstance()
                yesterday.add(Calendar.DAY_OF_YEAR, -1)

                val dateCalendar = Calendar.getInstance()
                dateCalendar.time = date
                val dateYear = dateCalendar.get(Calendar.YEAR)
                val dateDay = dateCalendar.get(Calendar.DAY_OF_YEAR)

                val yYear = yesterday.get(Calendar.YEAR)
                val yDay = yesterday.get(Calendar.DAY_OF_YEAR)

                if (dateYear == yYear && dateDay == yDay) {
                    result = "Kemarin"
                } else {
                    val current_date = Date(System.currentTimeMillis())
                    val current = Calendar.getInstance()
                    current.time = current_date
                    val currentYear = current.get(Calendar.YEAR)

                    // A date in the current year with useHours gives "dd MMM HH:mm". Another year
                    // gives "dd MMM yyyy HH:mm". With useHours false, the pattern ends in a space.
                    val sameYear = if (currentYear == dateYear) "" else "yyyy "
                    val hours = if (useHours) "HH:mm" else ""

                    val dateFormat = SimpleDateFormat("dd MMM $sameYear$hours", Locale("ID"))
                    result = dateFormat.format(date)
                }
            }
            return result
        }

        /**
         * Uses the calendar day rather than a 12-hour window. Any time today gives "Hari ini", the
         * previous day gives "Kemarin", and anything else gives "dd/MM/yyyy".
         */
        fun formatChatHeader(date: Date): String {
            val dateFormat: DateFormat
            var result: String
            if (DateUtils.isToday(date.time)) {
                result = "Hari ini"
            } else {
                val yesterday = Calendar.getInstance()
                yesterday.add(Calendar.DAY_OF_YEAR, -1)
                val dateCalendar = Calendar.getInstance()
                dateCalendar.time = date
                val dateYear = dateCalendar.get(Calendar.YEAR)
                val dateDay = dateCalendar.get(Calendar.DAY_OF_YEAR)
                val yYear = yesterday.get(Calendar.YEAR)
                val yDay = yesterday.get(Calendar.DAY_OF_YEAR)
                if (dateYear == yYear && dateDay == yDay) {
                    result = "Kemarin"
                } else {
                    dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale("id"))
                    result = dateFormat.format(date)
                }
            }
            return result
        }

        /**
         * Follows the same steps as chatFormattedDate2 but appends "yang lalu" to minutes and
         * hours. With showDay it prefixes the full weekday, giving e.g. "EEEE, dd MMM HH:mm".
         */
        fun getFormattedDate(date: Date?, showDay: Boolean = false, useHours: Boolean = true): String {
            val date1: Date = if (date == null) Date() else date
            val dateFormat: DateFormat
            var result: String

            val dateDiff: Long = (Date().time - date1.time) / 1000
            if (dateDiff < 60) {
                result = "Baru saja"
            } else if (dateDiff < 3600) {
                val minute = dateDiff / 60
                result = "$minute menit yang lalu"
            } else if (dateDiff < 60 * 60 * 12) {
                val hour = dateDiff / 3600
                result = "$hour jam yang lalu"
            } else {
                val yesterday = Calendar.getInstance()
                yesterday.add(Calendar.DAY_OF_YEAR, -1)

                val dateCalendar = Calendar.getInstance()
                dateCalendar.time = date
                val dateYear = dateCalendar.get(Calendar.YEAR)
                val dateDay = dateCalendar.get(Calendar.DAY_OF_YEAR)

                val yYear = yesterday.get(Calendar.YEAR)
                val yDay = yesterday.get(Calendar.DAY_OF_YEAR)

                if (dateYear == yYear && dateDay == yDay) {
                    result = "Kemarin"
                } else {
                    val dateFormatFunc = "EEEE, "
                    val dateFormatFuncTxt = if (showDay) dateFormatFunc else ""
                    val sameYear = if (dateYear == Calendar.getInstance().get(Calendar.YEAR)) "" else "yyyy "
                    val hours = if (useHours) "HH:mm" else ""
                    dateFormat = SimpleDateFormat(dateFormatFuncTxt + "dd MMM " + "$sameYear$hours", Locale("ID"))
                    result = dateFormat.format(date)
                }
            }

            return result
        }
    }

    /**
     * Dates are stored as epoch milliseconds, and null maps to null in both directions.
     */
    @TypeConverter
    fun toDate(timestamp: Long?): Date? {
        return timestamp?.let { Date(it) }
    }

    @TypeConverter
    fun toTimestamp(date: Date?): Long? {
        return date?.time
    }
}
