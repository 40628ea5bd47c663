/*
 * Turns an epoch-millisecond timestamp into a short age string measured against the current clock.
 * For eight listed locale languages it joins a count from getTime with a unit suffix, with no
 * space between them. The suffix is chosen by getTimeGranularityType and then read from one of
 * three unit enums. Both the count and the suffix come from the same cascade, which tries the
 * largest unit first over the TimeGranularityDefault durations. Any other language falls back to
 * Android's DateUtils. Nothing is stored between calls, and each call reads the clock once.
 */
package com.galvelio.mobile.utils

import android.text.format.DateUtils
import java.util.Locale

object TimeGranularityHelper {
    
    /**
     * Returns only the count, in whole units of the largest granularity that fits at least once.
     * Integer division truncates, so 90,000,000 ms gives "1" (one day), and 400 days gives "1"
     * (one year) because a year is taken as 365 days.
     */
    private fun getTime(timeDifferenceInMillis: Long): String {
        if (timeDifferenceInMillis / TimeGranularityDefault.YEARS.toMills() > 0) {
            return (timeDifferenceInMillis / TimeGranularityDefault.YEARS.toMills()).toString()
        }
        else if (timeDifferenceInMillis / TimeGranularityDefault.MONTHS.toMills() > 0) {
            return (timeDifferenceInMillis / TimeGranularityDefault.MONTHS.toMills()).toString()
        }
        else if (timeDifferenceInMillis / TimeGranularityDefault.DAYS.toMills() > 0) {
            return (timeDifferenceInMillis / TimeGranularityDefault.DAYS.toMills()).toString()
        }
        else if (timeDifferenceInMillis / TimeGranularityDefault.HOURS.toMills() > 0) {
            return (timeDifferenceInMillis / TimeGranularityDefault.HOURS.toMills()).toString()
        }
        else if (timeDifferenceInMillis / TimeGranularityDefault.MINUTES.toMills() > 0) {
            return (timeDifferenceInMillis / TimeGranularityDefault.MINUTES.toMills()).toString()
        }
        // Less than a minute is shown as zero minutes
        timeDifferenceInMillis / TimeGranularityDefault.SECONDS.toMills()
        return "0"
    }

    /**
     * Must test the same thresholds in the same order as getTime; otherwise the number and the
     * suffix would describe different units.
     */
    private fun getTimeGranularityType(timeDifferenceInMillis: Long): TimeGranularityDefault {
        return when {
            timeDifferenceInMillis / TimeGranularityDefault.YEARS.toMills() > 0 -> TimeGranularityDefault.YEARS
            timeDifferenceInMillis / TimeGranularityDefault.MONTHS.toMills() > 0 -> TimeGranularityDefault.MONTHS
            timeDifferenceInMillis / TimeGranularityDefault.DAYS.toMills() > 0 -> TimeGranularityDefault.DAYS
            timeDifferenceInMillis / TimeGranularityDefault.HOURS.toMills() > 0 -> TimeGranularityDefault.HOURS
            timeDifferenceInMillis / TimeGranularityDefault.MINUTES.toMills() > 0 -> TimeGranularityDefault.MINUTES
            else -> TimeGranularityDefault.SECONDS
        }
    }

    /**
     * SECONDS is given the minutes suffix, which matches getTime returning "0" below one minute,
     * so a 45-second difference reads "0m".
     */
    private fun getTimeUnitDefault(timeDifferenceInMillis: Long): String {
        return when (getTimeGranularityType(timeDifferenceInMillis)) {
            TimeGranularityDefault.YEARS -> TimeGranularityDefault.YEARS.timeUnit
            TimeGranularityDefault.MONTHS -> TimeGranularityDefault.MONTHS.timeUnit
            TimeGranularityDefault.DAYS -> TimeGranularityDefault.DAYS.timeUnit
            TimeGranularityDefault.HOURS -> TimeGranularityDefault.HOURS.timeUnit
            TimeGranularityDefault.MINUTES -> TimeGranularityDefault.MINUTES.timeUnit
            TimeGranularityDefault.SECONDS -> TimeGranularityDefault.MINUTES.timeUnit
        }
    }

    /**
     * Same mapping with the German suffixes, so 45 seconds gives "0min" and two 30-day months give
     * "2M".
     */
    private fun getTimeUnitGerman(timeDifferenceInMillis: Long): String {
        return when (getTimeGranularityType(timeDifferenceInMillis)) {
            TimeGranularityDefault.YEARS -> TimeGranularityGerman.YEARS.timeUnit
            TimeGranularityDefault.MONTHS -> TimeGranularityGerman.MONTHS.timeUnit
            TimeGranularityDefault.DAYS -> TimeGranularityGerman.DAYS.timeUnit
            TimeGranularityDefault.HOURS -> TimeGranularityGerman.HOURS.timeUnit
            TimeGranularityDefault.MINUTES -> TimeGranularityGerman.MINUTES.timeUnit
            TimeGranularityDefault.SECONDS -> TimeGranularityGerman.MINUTES.timeUnit
        }
    }

    /**
     * Same mapping with the Russian suffixes, including the minutes suffix for differences under a
     * minute.
     */
    private fun getTimeUnitRussian(timeDifferenceInMillis: Long): String {
        return when (getTimeGranularityType(timeDifferenceInMillis)) {
            TimeGranularityDefault.YEARS -> TimeGranularityRussian.YEARS.timeUnit
            TimeGranularityDefault.MONTHS -> TimeGranularityRussian.MONTHS.timeUnit
            TimeGranularityDefault.DAYS -> TimeGranularityRussian.DAYS.timeUnit
            TimeGranularityDefault.HOURS -> TimeGranularityRussian.HOURS.timeUnit
            TimeGranularityDefault.MINUTES -> TimeGranularityRussian.MINUTES.timeUnit
            TimeGranularityDefault.SECONDS -> TimeGranularityRussian.MINUTES.timeUnit
        }
    }

    fun getRelativeTimeSpanString(time: Long): String {
        val languageCode = Locale.getDefault().language
        val currentTimeInMillis = System.currentTimeMillis()
        // A timestamp in the future gives a negative difference, so every "> 0" test fails and the
        // result is "0" plus the minutes suffix.
        val timeDifferenceInMillis = currentTimeInMillis - time
        // en, es, fr, pt, it and sv all share the default suffixes; only de and ru use their own
        // tables.
        return when (languageCode) {
            "en" -> {
                getTime(timeDifferenceInMillis) + getTimeUnitDefault(timeDifferenceInMillis)
            }
            "es" -> {
                getTime(timeDifferenceInMillis) + getTimeUnitDefault(timeDifferenceInMillis)
            }
            "de" -> {
                getTime(timeDifferenceInMillis) + getTimeUnitGerman(timeDifferenceInMillis)
            }
            "ru" -> {
                getTime(timeDifferenceInMillis) + getTimeUnitRussian(timeDifferenceInMillis)
            }
            "fr" -> {
                getTime(timeDifferenceInMillis) + getTimeUnitDefault(timeDifferenceInMillis)
            }
            "pt" -> {
                getTime(timeDifferenceInMillis) + getTimeUnitDefault(timeDifferenceInMillis)
            }
            "it" -> {
                getTime(timeDifferenceInMillis) + getTimeUnitDefault(timeDifferenceInMillis)
            }
            "sv" -> {
                getTime(timeDifferenceInMillis) + getTimeUnitDefault(timeDifferenceInMillis)
            }
            else -> {
                // Any other language gets the platform's localized relative text, abbreviated,
                // with minutes as the smallest unit it reports.
                DateUtils.getRelativeTimeSpanString(
                    time, currentTimeInMillis,
                    DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE
                ).toString()
            }
        }
    }
}
