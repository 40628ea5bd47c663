package com.galvelio.mobile.utils

/**
 * These are the Cyrillic suffixes for Russian relative times. The helper picks the unit through
 * TimeGranularityDefault and reads only timeUnit from this enum.
 */
enum class TimeGranularityRussian(val timeUnit: String) {
    SECONDS("с") {
        override fun toMills() = 1_000L // 1 second = 1000 milliseconds
    },
    MINUTES("мин") {
        override fun toMills() = 60_000L // 1 minute = 60 seconds = 60,000 milliseconds
    },
    HOURS("ч") {
        override fun toMills() = 3_600_000L // 1 hour = 60 minutes = 3,600,000 milliseconds
    },
    DAYS("д") {
        override fun toMills() = 86_400_000L // 1 day = 24 hours = 86,400,000 milliseconds
    },
    MONTHS("м") {
        override fun toMills() = 2_592_000_000L // 1 month ≈ 30 days = 2,592,000,000 milliseconds
    },
    YEARS("г") {
        override fun toMills() = 31_536_000_000L // 1 year ≈ 365 days = 31,536,000,000 milliseconds
    };

    abstract fun toMills():Long
}
