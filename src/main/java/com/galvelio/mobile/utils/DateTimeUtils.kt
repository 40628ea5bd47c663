/*
 * Formats and parses dates with SimpleDateFormat in the device's default locale and time zone, and
 * formats the current UTC time. A new SimpleDateFormat is built on every call, so no formatter is
 * shared between threads. Failures are logged through BiltLoggers and turned into null, or into an
 * empty string in convertMillisToDate, rather than thrown.
 */
package com.galvelio.mobile.utils

import app.crashreport.BiltLoggers
import app.util4.DEFAULT_TIME_MILLIS_FORMATTER

import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.Date
import java.util.Locale

object DateTimeUtils {

    private const val DATE_FORMAT_1_EN_US = "MMM dd yyyy"
    private const val DATE_FORMAT_1_JA = "yyyy MMM dd"
    private const val DATE_FORMAT_1_DEFAULT = "dd MMM yyyy"
    const val DATE_FORMAT3 = "MM/dd/yyyy"
    const val DATE_FORMAT4 = "MM/dd/yy"

    const val DEFAULT_DATE_FORMAT_PATTERN = "yyyy-MM-dd"
    private const val DEFAULT_DATE_TIME_FORMAT_PATTERN = "yyyy-MM-dd'T'HH:mm:ss"
    private const val FULL_DATE_TIME_FORMAT_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"

    // Returns current time in UTC
    private val currentTimeUTC: LocalDateTime
        get() = LocalDateTime.now(ZoneOffset.UTC)

    /**
     * Returns null instead of throwing when formatting fails, logging only the exception message
     * at debug level.
     */
    fun getCurrentTimeUTCString() = try {
        currentTimeUTC.format(DEFAULT_TIME_MILLIS_FORMATTER)
    } catch (e: Exception) {
        (BiltLoggers.getBiltLogger()).d(e.message.orEmpty())
        null
    }

    /**
     * The pattern comes from getDateFormatByLocale and the time zone is the default one. For
     * example, 0 millis under en_US in a UTC zone gives Jan 01 1970. Any failure is logged and
     * gives an empty string.
     */
    fun convertMillisToDate(millis : Long): String {
        return runCatching {
            val locale = Locale.getDefault()
            val dateFormat = getDateFormatByLocale(locale)
            SimpleDateFormat(dateFormat, Locale.getDefault()).format(Date(millis))
        }.onFailure { e: Throwable ->
            (BiltLoggers.getBiltLogger()).e("Error converting millis to date", e)
        }.getOrDefault("")
    }

    fun getDateFormatByLocale(locale: Locale): String {
        val localeString = locale.toString()
        return when {
            // Exact matches come first, so en_GB is neither en nor en_US and falls to dd MMM yyyy.
            // The ja and sv tests use case-insensitive contains, so ja_JP or sv_SE also pick yyyy
            // MMM dd, as does any locale string containing those letters.
            localeString == "en" || localeString == "en_US" -> DATE_FORMAT_1_EN_US
            localeString == "ja" || localeString.contains("ja", true)
                    || localeString == "sv" || localeString.contains("sv", true) -> DATE_FORMAT_1_JA
            else -> DATE_FORMAT_1_DEFAULT
        }
    }
    fun parseToString(date: Date, pattern: String): String {
        val formatter = SimpleDateFormat(pattern, Locale.getDefault())
        return formatter.format(date)
    }

    /**
     * SimpleDateFormat parses leniently and may stop before the end of the text. Out-of-range
     * fields roll over, so a 30th of February becomes a March date, and trailing characters are
     * ignored. Only a ParseException yields null.
     */
    fun parseToDate(dateString: String, pattern: String): Date? {
        return try {
            SimpleDateFormat(pattern, Locale.getDefault()).parse(dateString)
        } catch (e: ParseException) {
            (BiltLoggers.getBiltLogger()).e(e)
            null
        }
    }

    /**
     * Expects seconds precision with no fraction or zone; the text is read in the default time
     * zone.
     */
    fun parseToDate(dateString: String): Date? {
        return try {
            SimpleDateFormat(DEFAULT_DATE_TIME_FORMAT_PATTERN, Locale.getDefault()).parse(dateString)
        } catch (e: ParseException) {
            (BiltLoggers.getBiltLogger()).e(e)
            null
        }
    }

    /**
     * Needs milliseconds and a numeric offset such as +0000 after the seconds.
     */
    fun parseToFullDate(dateString: String): Date? {
        return try {
            SimpleDateFormat(FULL_DATE_TIME_FORMAT_PATTERN, Locale.getDefault()).parse(dateString)
        } catch (e: ParseException) {
            (BiltLoggers.getBiltLogger()).e(e)
            null
        }
    }
}
