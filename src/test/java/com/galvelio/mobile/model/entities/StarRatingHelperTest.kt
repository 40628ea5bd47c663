package com.galvelio.mobile.model.entities

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The NPS score (0..10) the survey sends is turned into the stars the rating dialog starts from. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StarRatingHelperTest {

    @Test
    fun npsScoreBandsBecomeStarsAndAnOutOfRangeScoreGivesNone() {
        val helper = StarRatingHelper("https://publishers.example")
        val stars = (0..10).map { helper.convertNpsRatingToStars(it) }
        assertEquals(listOf(1L, 1, 2, 2, 3, 3, 3, 4, 4, 5, 5), stars)
        // reported as a non-fatal error, not thrown
        assertEquals(0L, helper.convertNpsRatingToStars(11))
    }
}
