package com.galvelio.mobile.utils

/**
 * These are the German suffixes, where minutes use "min" and months use "M". Lengths match
 * TimeGranularityDefault: 30-day months and 365-day years.
 */
enum class TimeGranularityGerman(val timeUnit: String) {
    SECONDS("s") {
        override fun toMills() = 1_000L // 1 second = 1000 milliseconds
    },
    MINUTES("min") {
        override fun toMills() = 60_000L // 1 minute = 60 seconds = 60,000 milliseconds
    },
    HOURS("h") {
        override fun toMills() = 3_600_000L // 1 hour = 60 minutes = 3,600,000 milliseconds
    },
    DAYS("d") {
        override fun toMills() = 86_400_000L // 1 day = 24 hours = 86,400,000 milliseconds
    },
    MONTHS("M") {
        override fun toMills() = 2_592_000_000L // 1 month ≈ 30 days = 2,592,000,000 milliseconds
    },
    YEARS("y") {
        override fun toMills() = 31_536_000_000L // 1 year ≈ 365 days = 31,536,000,000 milliseconds
    };

    abstract fun toMills():Long
}
