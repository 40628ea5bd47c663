/*
 * Checks the short relative-age label. Each check sets the JVM default locale and passes a
 * timestamp the given number of milliseconds before now. The locale is restored after each test.
 */
package com.galvelio.mobile.utils

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

/** The "how long ago" label of the notifications list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimeGranularityHelperTest {
    private val saved = Locale.getDefault()

    @After fun restore() = Locale.setDefault(saved)

    private fun ago(locale: Locale, millis: Long): String {
        Locale.setDefault(locale)
        return TimeGranularityHelper.getRelativeTimeSpanString(System.currentTimeMillis() - millis)
    }

    @Test fun countsInTheLargestUnitThatFits() {
        // 90 minutes gives "1h" and 45 days gives "1mo", so the count is cut down to the whole
        // unit. 800 days gives "2y".
        assertEquals("1h", ago(Locale.ENGLISH, 90 * 60_000L))
        assertEquals("1mo", ago(Locale.ENGLISH, 45 * 86_400_000L))
        assertEquals("2y", ago(Locale.ENGLISH, 800 * 86_400_000L))
    }

    @Test fun underAMinuteAndFutureTimesShowZeroMinutes() {
        assertEquals("0m", ago(Locale.ENGLISH, 30_000L))
        // A negative age puts the timestamp five minutes in the future.
        assertEquals("0m", ago(Locale.ENGLISH, -5 * 60_000L))
    }

    @Test fun germanUsesItsOwnSuffixes() {
        assertEquals("3" + TimeGranularityGerman.DAYS.timeUnit, ago(Locale.GERMAN, 3 * 86_400_000L + 1000))
    }
}
