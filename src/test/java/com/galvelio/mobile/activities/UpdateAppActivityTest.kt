/*
 * Builds UpdateAppActivity directly from an intent. open copies the extras of the intent that
 * UpdateAppActivity.startActivity produces, so the tests pass a status without naming its extra
 * keys. The tests cover the suggested update, a forced update that survives recreation, and a
 * screen opened with no status.
 */
package com.galvelio.mobile.activities

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.galvelio.mobile.R
import com.galvelio.mobile.screen.home.domain.VersionStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The update screen's other branches (the forced update from home: UpdateAppStartTest): suggested update, no status. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateAppActivityTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun open(status: VersionStatus?): UpdateAppActivity {
        val intent = Intent(app, UpdateAppActivity::class.java)
        // With no status the intent carries no extras at all.
        if (status != null) {
            // startActivity is called on the application, so Robolectric records the intent on the
            // app's shadow instead of launching it.
            UpdateAppActivity.startActivity(status, app)
            // nextStartedActivity takes that recorded intent, and its extras are copied onto the
            // explicit intent built above.
            intent.putExtras(shadowOf(app).nextStartedActivity)
        }
        return Robolectric.buildActivity(UpdateAppActivity::class.java, intent).setup().get()
    }

    @Test
    fun suggestedUpdateCanBeDismissed() {
        val screen = open(VersionStatus.SHOULD_UPGRADE)

        // SHOULD_UPGRADE shows the recommend-update message and leaves cancel visible, so the user
        // can skip the update.
        assertEquals(app.getString(R.string.screen_home_recommend_update_app_message),
            screen.findViewById<TextView>(R.id.description).text.toString())
        val cancel = screen.findViewById<View>(R.id.cancel)
        assertEquals(View.VISIBLE, cancel.visibility)

        cancel.performClick()
        // Cancel finishes the screen.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aForcedUpdateDoesNotCloseTheAppWhenTheScreenIsRecreated() {
        UpdateAppActivity.startActivity(VersionStatus.MUST_UPGRADE, app)
        val controller = Robolectric.buildActivity(UpdateAppActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val first = controller.get()

        // recreate destroys this instance and builds a new one; the first instance must not have
        // been finished by that.
        controller.recreate()
        assertFalse(first.isFinishing)
    }

    @Test
    fun withoutStatusNoMessageIsChosenAndCancelStays() {
        val screen = open(null)

        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.cancel).visibility)
        // With no status, the description stays empty and cancel stays visible.
        assertEquals("", screen.findViewById<TextView>(R.id.description).text.toString())
    }
}
