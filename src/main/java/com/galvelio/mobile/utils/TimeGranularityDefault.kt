package com.galvelio.mobile.utils

/**
 * These suffixes follow the count in relative times. Lengths are fixed: a month is 30 days and a
 * year is 365 days, whatever the calendar says.
 */
enum class TimeGranularityDefault(val timeUnit: String) {
    SECONDS("s") {
        override fun toMills() = 1_000L // 1 second = 1000 milliseconds
    },
    MINUTES("m") {
        override fun toMills() = 60_000L // 1 minute = 60 seconds = 60,000 milliseconds
    },
    HOURS("h") {
        override fun toMills() = 3_600_000L // 1 hour = 60 minutes = 3,600,000 milliseconds
    },
    DAYS("d") {
        override fun toMills() = 86_400_000L // 1 day = 24 hours = 86,400,000 milliseconds
    },
    MONTHS("mo") {
        override fun toMills() = 2_592_000_000L // 1 month ≈ 30 days = 2,592,000,000 milliseconds
    },
    YEARS("y") {
        override fun toMills() = 31_536_000_000L // 1 year ≈ 365 days = 31,536,000,000 milliseconds
    };

    abstract fun toMills():Long
}
