/*
 * Static helpers for formatting, parsing and comparing java.util.Date and Calendar values. Every
 * formatting or parsing method builds a new SimpleDateFormat per call from a pattern string such
 * as the constants below, so no formatter instance is shared. parse falls back to a default date
 * on a ParseException, and convert chains that parse into format. Day comparisons turn Dates into
 * Calendars in the default time zone and compare era, year and day of year, so the time of day is
 * ignored. Duration text uses the Indonesian unit words jam, menit and detik for hour, minute and
 * second.
 */
package com.bm.sc.util.format;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class DateTime {
  public final static String FORMAT_DATE_YMD = "yyyy-MM-dd";
  public final static String FORMAT_TIME_HM = "HH:mm";
  public final static String FORMAT_DATE_TIME_YMDHM = "yyyy-MM-dd HH:mm";
  public final static String FORMAT_DATE_DMY_LONG_MONTH = "dd-MMMM-yyyy";
  public final static String FORMAT_DATE_TIME_DMYHM_LONG_MONTH = "dd-MMMM-yyyy HH:mm";
  public final static String FORMAT_DATE_TIME_DMYHM_SHORT_MONTH_WITH_SEPARATOR = "d MMM yyyy HH:mm";
  public final static String FORMAT_DATE_TIME_DMYHM_SHORT_MONTH_WITH_SEPARATOR_DAY2DIGIT = "dd MMM yyyy HH:mm";
  public final static String FORMAT_DATE_TIME_DMYHM_LONG_MONTH_NO_SEPARATOR = "dd MMMM yyyy HH:mm";
  public final static String FORMAT_DATE_TIME_DMYHMS_LONG_MONTH_NO_SEPARATOR = "dd MMMM yyyy, HH:mm:ss";
  public final static String FORMAT_DATE_TIME_DMYHM_LONG_MONTH_NO_SEPARATOR2 = "dd MMMM yyyy, HH:mm";
  public final static String FORMAT_DATE_TIME_DMYHM_SHORT_MONTH_NO_SEPARATOR = "dd MMM yyyy HH:mm";
  public final static String FORMAT_DATE_TIME_DMY_SHORT_MONTH_DASH = "dd MMM yyyy";
  public final static String FORMAT_DATE_TIME_DMYHM_SHORT_MONTH_DASH = "dd MMM yyyy - HH:mm";
  public final static String FORMAT_DATE_TIME_DMYHM_LONG_WITH_STRIP = "d-MMM-yyyy HH:mm";
  public final static String FORMAT_DATE_TIME_DMYHM_LONG = "d MMM yyyy - HH:mm";
  public final static String FORMAT_DATE_TIME_DMHM_SHORT_MONTH = "dd MMM HH:mm";
  public final static String FORMAT_DATE_SPACE = "d MMM yyyy";
  public final static String FORMAT_DATE_MDY_SLASH = "MM/dd/yyyy";
  public final static String FORMAT_DATE_DMY_SLASH = "dd/MM/yyyy";
  public final static String FORMAT_DATE_DM_SHORT_MONTH = "dd MMM";
  public final static String FORMAT_DATE_DM_SHORT_MONTH_HOURS = "dd MMM, HH:mm";
  public final static String FORMAT_DATE_DMYHM_SHORT_MONTH_SLASH = "dd/MMM/yyyy HH:mm";
  public final static String FORMAT_DATE_EDMYHMS_LONG_MONTH = "EEEE, dd MMMM yyyy HH:mm:ss";
  public final static String FORMAT_DATE_EDMYHM_LONG_MONTH = "EEEE, dd MMMM yyyy HH:mm";

  public final static String FORMAT_DATE_EDMY_SHORT_MONTH = "EEE, dd MMM yyyy";
  public final static String FORMAT_DATE_EDMY_LONG_MONTH = "EEEE, dd MMMM yyyy";
  public final static String FORMAT_DATE_TIME_YMDHMS = "yyyy-MM-dd HH:mm:ss";
  public final static String FORMAT_DATE_TIME_YMDHMS_NO_SEPARATOR = "yyyyMMddHHmmss";
  public final static String FORMAT_DATE_YMD_SLASH = "yyyy/MM/dd";
  public final static String FORMAT_DATE_DMY_SLASH_LONG_MONTH = "dd/MMMM/yyyy";
  public final static String FORMAT_TIME_FULL = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
  public final static String FORMAT_DATE_EDMY_LONG_DAY_SHORT_MONTH = "EEEE, dd MMM yyyy";
  public final static String FORMAT_DATE_DMY_SLASH_LONG = "yyyy/MM/dd HH:mm:ss";

  public final static String FORMAT_DATE_YMDHM_SLASH = "yyyy/MM/dd HH:mm";
  public final static String FORMAT_DATE_DMYHMS = "dd-MM-yyyy HH:mm:ss";
  public final static String FORMAT_DATE_DMYHM = "dd-MM-yyyy HH:mm";
  public final static String FORMAT_DATE_DMY = "dd-MM-yyyy";
  public final static String FORMAT_DATE_DMMMY = "dd-MMM-yyyy";
  public final static String FORMAT_DATE_MONTH = "MMMM";
  public final static String FORMAT_DATE_YEAR = "yyyy";
  public final static String FORMAT_DATE_DAY = "dd";
  public final static String FORMAT_DATE_DMY_LONG_MONTH_NO_SEPARATOR = "dd MMMM yyyy";
  public final static String FORMAT_DATE_DMY_NO_SEPARATOR = "ddMMyyyy";

  public final static String FORMAT_TIME_HM_NO_SEPARATOR = "HHmm";
  public final static String FORMAT_DATE_TIME_YMDHM_NO_SEPARATOR = "yyyyMMddHHmm";
  public final static String FORMAT_DATE_YMD_NO_SEPARATOR ="yyyyMMdd";

  public static Date MAX_DATE = new Date(Long.MAX_VALUE);

  /**
   * Uses the default locale, so month and weekday names in the output follow the JVM or device
   * locale.
   */
  public static String format(Date date, String format){
    SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());

    return dateFormat.format(date);
  }
  /**
   * Parses date with the convert pattern and re-formats it as weekday, day, long month, year and
   * HH:mm:ss; on a ParseException it prints the stack trace and returns null.
   */
  public static String dateConverter(String date,String convert){
    String result = null;
    SimpleDateFormat formatter = new SimpleDateFormat(convert);
    try {
      Date getdate = formatter.parse(date);
      SimpleDateFormat newFormat = new SimpleDateFormat(FORMAT_DATE_EDMY_LONG_MONTH+ " HH:mm:ss");
      result = newFormat.format(Objects.requireNonNull(getdate));

    } catch (ParseException e) {
      e.printStackTrace();
    }
    return result;


  }
  /**
   * Falls back to the current time when value cannot be parsed, so the output is then today's date
   * and time.
   */
  public static String convert(String value, String inPattern, String outPattern) {
    return convert(value, inPattern, outPattern, new Date());
  }

  /**
   * If value does not match inPattern, defaultDate is formatted instead, so bad input yields the
   * default text rather than an error.
   */
  public static String convert(String value, String inPattern, String outPattern, Date defaultDate) {
    return format(DateTime.parse(value, inPattern, defaultDate), outPattern);
  }

  public static Date parse(String value, String format){
    return parse(value, format, new Date());
  }

  /**
   * SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of failing;
   * only text that cannot be read at all returns defaultDate.
   */
  public static Date parse(String value, String format, Date defaultDate){
    SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());

    try {
      return dateFormat.parse(value);
    } catch (ParseException e) {
      return defaultDate;
    }
  }

  /**
   * Returns formatted text rather than a Date, going through convert with the current time as the
   * fallback.
   */
  public static String parse(String value, String inPattern, String outPattern){
    return DateTime.convert(value, inPattern, outPattern, new Date());
  }

  /**
   * Behaves the same as the four-argument convert.
   */
  public static String parse(String value, String inPattern, String outPattern, Date defaultDate){
    return DateTime.format(DateTime.parse(value, inPattern, defaultDate), outPattern);
  }

  /**
   * A null argument is ignored and the other one returned, and the result is null only when both
   * are null; equal dates return date2.
   */
  public static Date min(Date date1, Date date2){
    if(date1 == null && date2 == null) return null;
    if(date1 == null) return date2;
    if(date2 == null) return date1;

    return date1.before(date2)?date1:date2;
  }

  /**
   * Same null handling as min; equal dates also return date2, because after is false for them.
   */
  public static Date max(Date date1, Date date2){
    if(date1 == null && date2 == null) return null;
    if(date1 == null) return date2;
    if(date2 == null) return date1;

    return date1.after(date2)?date1:date2;
  }

  /**
   * Midnight at the start of the date's day in the default time zone; null stays null.
   */
  public static Date getStart(Date date){
    return clearTime(date);
  }

  /**
   * Moves to 23:59:59.999, the last millisecond of the same day in the default time zone, on a new
   * Calendar so the argument is untouched.
   */
  public static Date getEnd(Date date){
    if(date == null) return null;

    Calendar calendar = Calendar.getInstance();

    calendar.setTime(date);

    calendar.set(Calendar.HOUR_OF_DAY, 23);
    calendar.set(Calendar.MINUTE, 59);
    calendar.set(Calendar.SECOND, 59);
    calendar.set(Calendar.MILLISECOND, 999);

    return calendar.getTime();
  }

  /**
   * Starts from the current moment and zeroes the time fields, giving the midnight that began
   * today.
   */
  public static Date getLastMidnight() {
    Calendar calendar = Calendar.getInstance();

    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);

    return calendar.getTime();
  }

  /**
   * TimeUnit conversion truncates toward zero, so 90 seconds give 1 minute and a stop before start
   * gives a negative count.
   */
  public static long diffMinutes(final Date start, final Date stop) {
    long diff = stop.getTime() - start.getTime();

    return TimeUnit.MINUTES.convert(diff, TimeUnit.MILLISECONDS);
  }

  /**
   * Counts whole 24-hour spans, not calendar days, so 23 hours across midnight gives 0.
   */
  public static long diffDate(final Date start, final Date stop) {
    long diff = stop.getTime() - start.getTime();

    return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
  }

  /**
   * Builds today as year-month-day text, adding 1 because Calendar months are 0-based, and parses
   * it back with yyyy-MM-dd to drop the time. It then adds days, which may be negative, and
   * formats the result; single-digit fields still parse because number patterns accept fewer
   * digits.
   */
  public static String getCalculatedDate(String dateFormat, int days) {
    Calendar cal = Calendar.getInstance();
    String s = cal.get(Calendar.YEAR) + "-" + (cal.get(Calendar.MONTH) + 1) + "-" + cal.get(Calendar.DAY_OF_MONTH);
    Calendar newcal = Calendar.getInstance();
    newcal.setTime(parse(s, FORMAT_DATE_YMD));
    newcal.add(Calendar.DATE, days);
    SimpleDateFormat format = new SimpleDateFormat(dateFormat);
    return format.format(new Date(newcal.getTimeInMillis()));
  }

  /**
   * Hours are whole hours and minutes are the remainder, both truncated, so 150 minutes give 2 jam
   * 30 menit; seconds are dropped.
   */
  public static String diffHourMinutes(final Date start, final Date stop) {
    long diff = stop.getTime() - start.getTime();
    long hours = TimeUnit.MILLISECONDS.toHours(diff);
    long minutes = TimeUnit.MILLISECONDS.toMinutes(diff) - TimeUnit.HOURS.toMinutes(hours);

    return String.format(Locale.getDefault(),"%d jam %d menit", hours, minutes);
  }

  /**
   * Splits into hours, remaining minutes and remaining seconds, so 3,725,000 ms gives 1 jam 2
   * menit 5 detik. Leftover milliseconds are dropped and hours are not capped at 24.
   */
  public static String millisToHourMinuteSeconds( long milliseconds) {
    long hr = TimeUnit.MILLISECONDS.toHours(milliseconds);
    long min = TimeUnit.MILLISECONDS.toMinutes(milliseconds) - TimeUnit.HOURS.toMinutes(hr);
    long sec = TimeUnit.MILLISECONDS.toSeconds(milliseconds) - TimeUnit.HOURS.toSeconds(hr) - TimeUnit.MINUTES.toSeconds(min);

    return String.format(Locale.getDefault(), "%d jam %d menit %d detik", hr, min, sec);
  }

  /**
   * Returns null when date does not match formatChecked, unlike parse, which substitutes a default
   * date.
   */
  public static Date checkFormat(String date, String formatChecked) {
    SimpleDateFormat formatter = new SimpleDateFormat(formatChecked, Locale.getDefault());

    try {
      return formatter.parse(date);

    } catch (ParseException e) {
      return null;
    }
  }

  /**
   * Checks whether two calendars fall on the same year, month and day of month
   */
  public static boolean isDateSame(Calendar calendar1, Calendar calendar2) {
    // Unlike isSameDay, null input returns false instead of throwing, and the era is not compared.
    if (calendar1 == null || calendar2 == null) {
      return false;
    }
    try {
      return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
          && calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH)
          && calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH);
    } catch (Exception e) {
      // Calendar.get can throw when a non-lenient calendar holds invalid fields; such a failure is
      // logged and treated as not the same date.
      e.printStackTrace();
      return false;
    }
  }

  /**
   * Checks whether two dates fall on the same day, ignoring the time
   */
  public static boolean isSameDay(Date x, Date y) {
    if (x == null || y == null) {
      throw new IllegalArgumentException("The dates must not be null");
    } else {
      // Both Calendars use the default time zone, so the day boundary follows that zone.
      Calendar xTemp = Calendar.getInstance();
      xTemp.setTime(x);
      Calendar yTemp = Calendar.getInstance();
      yTemp.setTime(y);
      return isSameDay(xTemp, yTemp);
    }
  }

  public static boolean isSameDay(Calendar calendar1, Calendar calendar2) {
    if (calendar1 == null || calendar2 == null) {
      throw new IllegalArgumentException("The dates must not be null");
    }
    // The era and year checks keep apart two dates in different years that share a day of year.
    return (calendar1.get(Calendar.ERA) == calendar2.get(Calendar.ERA) && calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)) && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR);
  }

  /**
   * Checks whether the first date falls on a later day than the second, ignoring the time
   */
  public static boolean isAfterDay(Date x, Date y) {
    if (x == null || y == null) {
      throw new IllegalArgumentException("The dates must not be null");
    } else {
      Calendar xTemp = Calendar.getInstance();
      xTemp.setTime(x);
      Calendar yTemp = Calendar.getInstance();
      yTemp.setTime(y);
      return isAfterDay(xTemp, yTemp);
    }
  }

  public static boolean isAfterDay(Calendar calendar, Calendar calendar2) {
    if (calendar != null && calendar2 != null) {
      // Fields 0, 1 and 6 are Calendar.ERA, YEAR and DAY_OF_YEAR; the comparison runs era first,
      // then year, then day of year, and the same day returns false.
      if (calendar.get(0) < calendar2.get(0)) {
        return false;
      } else if (calendar.get(0) > calendar2.get(0)) {
        return true;
      } else if (calendar.get(1) < calendar2.get(1)) {
        return false;
      } else if (calendar.get(1) > calendar2.get(1)) {
        return true;
      } else {
        return calendar.get(6) > calendar2.get(6);
      }
    } else {
      throw new IllegalArgumentException("The dates must not be null");
    }
  }

  /**
   * Checks whether the first date falls on an earlier day than the second, ignoring the time
   */
  public static boolean isBeforeDay(Date x, Date y) {
    if (x != null && y != null) {
      Calendar xTemp = Calendar.getInstance();
      xTemp.setTime(x);
      Calendar yTemp = Calendar.getInstance();
      yTemp.setTime(y);
      return isBeforeDay(xTemp, yTemp);
    } else {
      throw new IllegalArgumentException("The dates must not be null");
    }
  }

  public static boolean isBeforeDay(Calendar calendar, Calendar calendar2) {
    if (calendar != null && calendar2 != null) {
      // Same field order as isAfterDay with the results reversed, and the same day again returns
      // false.
      if (calendar.get(0) < calendar2.get(0)) {
        return true;
      } else if (calendar.get(0) > calendar2.get(0)) {
        return false;
      } else if (calendar.get(1) < calendar2.get(1)) {
        return true;
      } else if (calendar.get(1) > calendar2.get(1)) {
        return false;
      } else {
        return calendar.get(6) < calendar2.get(6);
      }
    } else {
      throw new IllegalArgumentException("The dates must not be null");
    }
  }

  /**
   * Checks if the given calendar is the same day today.
   *
   * @param calendar  the calendar, not altered, not null
   * @return true if the calendar is today
   * @throws IllegalArgumentException if the calendar is null
   */
  public static boolean isToday(Calendar calendar) {
    // Compares against a fresh Calendar for the current moment in the default time zone.
    return isSameDay(calendar, Calendar.getInstance());
  }

  /**
   * Checks whether the given date falls on today, ignoring the time
   */
  public static boolean isToday(Date date) {
    return isSameDay(date, Calendar.getInstance().getTime());
  }

  /**
   * Checks whether the given date is within a number of days in the future
   */
  public static boolean isWithinDaysFuture(final Date date, final int days) {
    if (date == null) {
      throw new IllegalArgumentException("The date must not be null");
    } else {
      Calendar tempDate = Calendar.getInstance();
      tempDate.setTime(date);
      return isWithinDaysFuture(tempDate, days);
    }
  }

  /**
   * Checks whether the given calendar is within a number of days in the future
   */
  public static boolean isWithinDaysFuture(final Calendar calendar, final int days) {
    if (calendar == null) {
      throw new IllegalArgumentException("The date must not be null");
    } else {
      Calendar tempCurrent = Calendar.getInstance();
      Calendar tempExpire = Calendar.getInstance();
      // Passes only for a day later than today and no later than today plus days, so today is
      // excluded and the last day is included; days of 0 or less never pass.
      tempExpire.add(Calendar.DAY_OF_YEAR, days);
      return isAfterDay(calendar, tempCurrent) && !isAfterDay(calendar, tempExpire);
    }
  }

  /**
   * Sets all time fields of the date to zero
   *
   * @param date the Date which time values should be cleared
   * @return the date with zero time
   */
  public static Date clearTime(final Date date) {
    if (date == null) {
      return null;
    } else {
      // Works on a fresh Calendar and returns a new Date, so the argument is not changed.
      final Calendar c = Calendar.getInstance();
      c.setTime(date);
      c.set(Calendar.HOUR_OF_DAY, 0);
      c.set(Calendar.MINUTE, 0);
      c.set(Calendar.SECOND, 0);
      c.set(Calendar.MILLISECOND, 0);
      return c.getTime();
    }
  }

  /**
   * Checks if a date contains a time of frame
   *
   * @param date the Date which time should be checked
   * @return true if the date contains time false otherwise
   */
  public static boolean hasTime(final Date date) {
    if (date == null) {
      return false;
    }
    final Calendar c = Calendar.getInstance();
    c.setTime(date);
    // Fields are read in the default time zone, so a date at local midnight gives false whatever
    // its UTC time.
    if (c.get(Calendar.HOUR_OF_DAY) > 0) {
      return true;
    }
    if (c.get(Calendar.MINUTE) > 0) {
      return true;
    }
    if (c.get(Calendar.SECOND) > 0) {
      return true;
    }
    if (c.get(Calendar.MILLISECOND) > 0) {
      return true;
    }
    return false;
  }

  /**
   * Checks whether the target date is still in the future
   */
  public static boolean isInTime(Date targetDateObj){
    if (targetDateObj == null){
      return false;
    }
    long targetMillis = targetDateObj.getTime();
    long nowMillis = new Date().getTime();
    long timeDifferenceMillis = targetMillis - nowMillis;
    // True only when the target is strictly later than now; a target equal to now gives false.
    return timeDifferenceMillis  > 0;
  }

}
