/*
 * Checks where FakeActivity sends an assembly start: start() builds it with the player extras and
 * returns the intent it launched. The first start goes to TutorialActivity with the procedure id
 * passed on; building that tutorial stores KEY_TUTORIAL as false. A second start in the same test
 * then reads that flag and launches ModelPlayerActivity with the product extras. The order
 * matters, because the player branch is reached only after the tutorial has run against the same
 * preferences.
 */
package com.galvelio.mobile.screen.player

import android.content.Intent
import android.os.Looper
import android.view.View
import com.galvelio.mobile.R
import androidx.test.core.app.ApplicationProvider
import app.accessories4.BiltPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Starting an assembly (as the guides screen does) goes through the gesture tutorial until it has been seen, then straight to the player. */
@RunWith(RobolectricTestRunner::class)
class FakeActivityTest {
    @After
    fun tearDown() = stopKoin()

    private fun start(): Intent {
        val intent = Intent(ApplicationProvider.getApplicationContext(), FakeActivity::class.java)
            .putExtra("PLAYER_PROCEDURE_ID", 401).putExtra("PLAYER_PRODUCT_ID", 201)
            .putExtra("PLAYER_PRODUCT_INTEGRATION_ID", "prod-oak-shelf").putExtra("PLAYER_LANGUAGE", "en")
            .putExtra("PLAYER_SNAP_FILE_PATH", "")
        val activity = Robolectric.buildActivity(FakeActivity::class.java, intent).setup().get()
        // nextStartedActivity removes the intent from Robolectric's queue of started activities,
        // so each start() returns only the launch made by its own FakeActivity.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun theTutorialComesFirstThenThePlayer() {
        val tutorialIntent = start()
        assertEquals(TutorialActivity::class.java.name, tutorialIntent.component?.className)
        assertEquals(401, tutorialIntent.getIntExtra("PLAYER_PROCEDURE_ID", 0))

        // The gesture tutorial marks itself seen; closing it (from the assembly start) just finishes it.
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java, tutorialIntent).setup().get()
        // The default of true means a missing key fails the check; only a stored false passes.
        assertFalse(GlobalContext.get().get<BiltPreferences>().getBoolean("KEY_TUTORIAL", true))
        tutorial.findViewById<View>(R.id.ivCloseTutorial).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Closing does not start anything from here; the tutorial only has to finish.
        assertTrue(tutorial.isFinishing)

        // This second start sees the false flag written while the tutorial was built, which is why
        // it runs after the tutorial.
        val player = start()
        assertEquals(ModelPlayerActivity::class.java.name, player.component?.className)
        assertEquals(201, player.getIntExtra(ModelPlayerActivity.PLAYER_PRODUCT_ID, 0))
        assertEquals("prod-oak-shelf", player.getStringExtra(ModelPlayerActivity.PLAYER_PRODUCT_INTEGRATION_ID))
    }
}
