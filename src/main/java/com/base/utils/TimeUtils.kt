/*
 * Formats and parses dates with SimpleDateFormat in Locale.CHINESE, builds Monday dates relative
 * to the current week, and picks a display format for a timestamp by comparing it with the start
 * of today, this week and this year. Each call makes its own formatter and Calendar, so calls
 * share no state. Parsing helpers fall back to the current time on failure, except the pattern
 * overload, which throws ParseException.
 */
package com.base.utils

import android.content.Context
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtils {

    fun date2str(date: Date): String {
        return SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE).format(date)
    }

    fun str2date(time: String): Date {
        return try {
            // A parse failure yields the current time, so a caller cannot tell bad input from
            // today's date.
            SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE).parse(time) ?: Date()
        } catch (e: Throwable) {
            Date()
        }
    }

    fun scheduleCanEdit(time: String): Boolean {
        return try {
            val targetTime = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE).parse(time) ?: Date()
            val diff = System.currentTimeMillis() - targetTime.time//这样得到的差值是毫秒级别
            // True only when the parsed time is strictly after now, for example a future
            // "yyyy-MM-dd HH:mm" value; unparseable text gives false.
            diff < 0
        } catch (e: Throwable) {
            return false
        }
    }

    @Throws(ParseException::class)
    fun str2date(pat: String, time: String): Date {
        return SimpleDateFormat(pat, Locale.CHINESE).parse(time) ?: Date()
    }

    fun formatTime(mill: Long, format: String): String {

        //设置时间格式
        val sdf = SimpleDateFormat(format, Locale.CHINESE)
        // mill is read as epoch milliseconds and formatted in the formatter's default time zone.
        val date = java.util.Date()
        date.time = mill
        val time = sdf.format(date)
        return time
    }

    fun getTimeFormatText(date: Date?, context: Context? = null): String {
        if (date == null) {
            return ""
        }

        // With a context, the first locale of its configuration picks the language for weekday
        // names and date order.
        val locale = if (context == null) Locale.getDefault() else context.resources.configuration.locales.get(0)!!
        val dayStartCalendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        // Setting DAY_OF_WEEK moves to the Sunday of the current week as the default locale's
        // first day of week defines it.
        val weekStartCalendar = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        val yearStartCalendar = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_YEAR, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        val yearStartTimeInMillis = yearStartCalendar.timeInMillis
        val outTimeMillis = date.time
        val weekStartTimeInMillis = weekStartCalendar.timeInMillis
        val dayStartTimeInMillis = dayStartCalendar.timeInMillis

        // Boundaries are checked from oldest to newest. Before this year gives "%tD" (MM/dd/yy);
        // earlier this year but before the week start gives month/day; this week but before today
        // gives the weekday name; today gives 24-hour "HH:mm".
        return when {
            outTimeMillis < yearStartTimeInMillis -> {
                String.format(locale, "%tD", date)
            }
            //外出时间小于周初，显示为日期
            outTimeMillis < weekStartTimeInMillis -> {
                String.format(locale, "%1\$tm/%1\$td", date)
            }
            //外出时间小于当天0点,显示为周
            outTimeMillis < dayStartTimeInMillis -> {
                String.format(locale, "%tA", date)
            }
            else -> {
                String.format(locale, "%tR", date)
            }
        }
    }

    fun getLastWeekMonday(): String {
        val today: Calendar = Calendar.getInstance()
        // Steps back one week, then picks Monday within that week, using the locale's week
        // definition; date2str drops the time of day.
        today.add(Calendar.WEEK_OF_YEAR, -1)
        today.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        return date2str(today.time)
    }

    fun getCurrentWeekMonday(): String {
        val today: Calendar = Calendar.getInstance()
        today.add(Calendar.WEEK_OF_YEAR, 0)
        today.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        return date2str(today.time)
    }

    fun getNextWeekMonday(): String {
        val today: Calendar = Calendar.getInstance()
        today.add(Calendar.WEEK_OF_YEAR, 1)
        today.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        return date2str(today.time)
    }
}
