/*
 * Static helpers for argument checks, array widening, byte-prefix matching, and turning optional
 * start and end times in epoch milliseconds into a DateRange of display strings. The formatting
 * path starts at formatRange, which picks formatDay, formatMonthDay or formatYearMonthDay by
 * comparing calendar years. Each formatter builds a Date from the millis and formats it with the
 * object UtcDates.b returns for a pattern and the default locale.
 */
package app.util;

import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import com.google.android.material.datepicker.UtcDates;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import dates.DateRange;

import reporting.ErrorReporter;

public abstract class DateRangeHelper {
   /**
    * A null key does not throw; it is passed to ErrorReporter as null key in entry: null= followed
    * by the value. A non-null key with a null value throws NullPointerException, and two non-null
    * arguments pass silently.
    */
   public static void checkEntry(Object key, Object value) {
      if (key != null) {
         if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
         }
      } else {
         ErrorReporter.report(ValueUtils.concatObject(value, "null key in entry: null="));
      }
   }

   /**
    * Zero passes. Example: -1 with name count throws with the message count cannot be negative but
    * was: -1.
    */
   public static void checkNonNegative(int value, String name) {
      if (value < 0) {
         throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
      }
   }

   /**
    * An int[] is widened into a new long[], and a long[] is returned as the same instance.
    * Anything else, including null, gives null.
    */
   public static long[] toLongArray(Serializable value) {
      if (value instanceof int[]) {
         int[] ints = (int[])value;
         long[] longs = new long[ints.length];

         for(int index = 0; index < ints.length; ++index) {
            longs[index] = (long)ints[index];
         }

         return longs;
      } else {
         return value instanceof long[] ? (long[])value : null;
      }
   }

   public static DateRange formatRange(Long start, Long end) {
      if (start == null && end == null) {
         return DateRange.create(null, null);
      } else if (start == null) {
         return DateRange.create(null, formatDay(end));
      } else if (end == null) {
         return DateRange.create(formatDay(start), null);
      } else {
         Calendar today = UtcDates.f();
         Calendar startCalendar = UtcDates.g(null);
         startCalendar.setTimeInMillis(start);
         Calendar endCalendar = UtcDates.g(null);
         endCalendar.setTimeInMillis(end);
         // When both ends are set and share a year that matches the UtcDates.f() calendar, both
         // get month-day. When they share another year, only the end gets the year. When their
         // years differ, both get it.
         return startCalendar.get(Calendar.YEAR) == endCalendar.get(Calendar.YEAR)
            ? (
               startCalendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                  ? DateRange.create(formatMonthDay(start, java.util.Locale.getDefault()), formatMonthDay(end, java.util.Locale.getDefault()))
                  : DateRange.create(formatMonthDay(start, java.util.Locale.getDefault()), formatYearMonthDay(end, java.util.Locale.getDefault()))
            )
            : DateRange.create(formatYearMonthDay(start, java.util.Locale.getDefault()), formatYearMonthDay(end, java.util.Locale.getDefault()));
      }
   }

   public static String formatDay(long timeMillis) {
      Calendar today = UtcDates.f();
      Calendar calendar = UtcDates.g(null);
      calendar.setTimeInMillis(timeMillis);
      // The year is compared with the UtcDates.f() calendar, and a match drops the year from the
      // output.
      return today.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
         ? formatMonthDay(timeMillis, java.util.Locale.getDefault())
         : formatYearMonthDay(timeMillis, java.util.Locale.getDefault());
   }

   public static String formatMonthDay(long timeMillis, Locale locale) {
      return UtcDates.b(locale, "MMMd").format(new java.util.Date(timeMillis));
   }

   public static String formatYearMonthDay(long timeMillis, Locale locale) {
      return UtcDates.b(locale, "yMMMd").format(new java.util.Date(timeMillis));
   }

   public static void notifyInputParent(EditorInfo info, InputConnection connection, TextView view) {
      if (connection != null && info.hintText == null) {
         for(java.lang.Object parent = view.getParent(); parent instanceof View; parent = ((ViewParent)parent).getParent()) {
         }
      }
   }

   /**
    * A null prefix, or data shorter than the prefix, gives false, and an empty prefix gives true.
    * Example: data {1, 2, 3} with prefix {1, 2} is true.
    */
   public static boolean startsWithBytes(byte[] data, byte[] prefix) {
      if (prefix != null && data.length >= prefix.length) {
         int index = 0;

         for(byte expected : prefix) {
            if (data[index] != expected) {
               return false;
            }

            ++index;
         }

         return true;
      } else {
         return false;
      }
   }
}
