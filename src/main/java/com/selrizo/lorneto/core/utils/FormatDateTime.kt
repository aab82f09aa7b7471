package com.selrizo.lorneto.core.utils

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Date helpers. Server times are "yyyy-MM-dd HH:mm:ss" in the device zone; texts use Indonesian
 * month and day names. parse with a pattern that does not match throws ParseException; "HH.mm" also reads "00:00".
 */
object FormatDateTime {
    private val indonesia = Locale("in", "ID")
    private const val DATE_TO_STRING = "EEE MMM dd HH:mm:ss zzz yyyy"

    fun parse(date: String, pattern: String): Date = SimpleDateFormat(pattern, indonesia).let { f ->
        f.parse(date, ParsePosition(0)) ?: f.parse(if ("HH.mm" in pattern) date.replace(':', '.') else date)!!
    }

    fun parse(date: String, inputFormat: String, outputFormat: String): String =
        format(parse(date, inputFormat), outputFormat)

    fun format(date: Date, pattern: String): String = SimpleDateFormat(pattern, indonesia).format(date)

    fun getDateNow(pattern: String): String = format(Date(), pattern)

    fun getDateMinus30(pattern: String): String =
        format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -30) }.time, pattern)

    /**
     * Milliseconds from start to end; negative when end is earlier.
     */
    fun getDiffTime(start: Date, end: Date): Long = end.time - start.time

    /**
     * Whole days from start to end.
     */
    fun diffDate(start: Date, end: Date): Long = TimeUnit.MILLISECONDS.toDays(end.time - start.time)

    fun isSameDay(first: Date, second: Date): Boolean =
        format(first, "yyyyMMdd") == format(second, "yyyyMMdd")

    /**
     * Order time as shown on the order screens, e.g. "12 Januari 2024 14.30".
     */
    fun orderDateTime(date: String): String = parse(date, "yyyy-MM-dd HH:mm:ss", "dd MMMM yyyy HH.mm")

    /**
     * A UTC server time shown in the device zone as "dd MMM yyyy, HH.mm".
     */
    fun getInfoTimeUtc(pattern: String, date: String): String {
        val utc = SimpleDateFormat(pattern, indonesia).apply { timeZone = TimeZone.getTimeZone("UTC") }
        return format(utc.parse(date)!!, "dd MMM yyyy, HH.mm")
    }

    /**
     * Reads a Date.toString() text in English, whatever the device language.
     */
    fun parseSetLocaleDefault(date: String, pattern: String): Date = SimpleDateFormat(pattern, Locale.ENGLISH).parse(date)!!

    /**
     * Reads a Date.toString() text (its zone is in the text, e.g. WIB) into the same instant, so
     * it can travel in a deep link and be read back by parseSetLocaleDefault.
     */
    fun parseWIBtoGMT(date: String): Date =
        SimpleDateFormat(DATE_TO_STRING, Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("GMT") }.parse(date)!!

    /**
     * How long ago the date was, e.g. "5 menit yang lalu" or "2 hari yang lalu".
     */
    fun getTimeAgos(date: Date): String {
        val diff = System.currentTimeMillis() - date.time
        return when {
            diff < TimeUnit.MINUTES.toMillis(1) -> "Baru saja"
            diff < TimeUnit.HOURS.toMillis(1) -> "${TimeUnit.MILLISECONDS.toMinutes(diff)} menit yang lalu"
            diff < TimeUnit.DAYS.toMillis(1) -> "${TimeUnit.MILLISECONDS.toHours(diff)} jam yang lalu"
            diff < TimeUnit.DAYS.toMillis(30) -> "${TimeUnit.MILLISECONDS.toDays(diff)} hari yang lalu"
            else -> format(date, "dd MMM yyyy")
        }
    }
}
