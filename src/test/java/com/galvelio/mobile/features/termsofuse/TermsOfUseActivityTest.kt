package com.galvelio.mobile.features.termsofuse

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.galvelio.mobile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 3: the terms of an access key, opened as the access-keys screen opens them ("tokenid"); agreeing closes with RESULT_OK. */
@RunWith(RobolectricTestRunner::class)
class TermsOfUseActivityTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun termsOfAKeyNotStoredStopLoadingAndAgreeGoesOn() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), TermsOfUseActivity::class.java).putExtra("tokenid", "AK-UNKNOWN")
        val screen = Robolectric.buildActivity(TermsOfUseActivity::class.java, intent).setup().get()
        val progress = screen.findViewById<View>(R.id.progressBar)
        var waits = 0
        while (progress.visibility != View.GONE && waits++ < 100) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(View.GONE, progress.visibility)

        screen.findViewById<View>(R.id.agreeButton).performClick()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }
}
