package com.galvelio.mobile.model.entities

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** The NPS score the user gives (0..10) as the stars the rating dialog asks about; a score out of range is reported. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StarRatingHelperTest {
    @Test
    fun npsScoresBecomeStarsAndAWrongScoreIsReported() {
        val helper = StarRatingHelper("http://127.0.0.1")
        assertEquals(listOf(1L, 2L, 3L, 3L, 4L, 5L), listOf(1, 3, 4, 6, 8, 10).map { helper.convertNpsRatingToStars(it) })

        assertEquals(0L, helper.convertNpsRatingToStars(11))
        assertEquals(1, ShadowLog.getLogs().count { it.msg.contains("should be in range 0..10, but equals: 11") })
    }
}
