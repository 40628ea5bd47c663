package com.galvelio.mobile.screen.player

import com.galvelio.mobile.ignoreCoroutineFailuresOutsideTheTest
import android.os.Looper
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.accessories4.BiltPreferences
import app.accessory4.AccessoryManager
import com.galvelio.mobile.R
import com.galvelio.mobile.utils.LabsModeModule
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The player's accessories button opens the step's related accessories from the server; a bookmark there is kept. */
@RunWith(RobolectricTestRunner::class)
// AccessoryManager is an object that keeps the first repository Koin gives it: a sandbox of its own.
@Config(instrumentedPackages = ["app.accessory4", "accessories.ui", "com.galvelio.mobile.screen.player"])
class StepAccessoriesTest {
    @get:Rule val compose = createEmptyComposeRule()

    init { ignoreCoroutineFailuresOutsideTheTest() }
    @get:Rule(order = 1) val host = PlayerHost(standIn = true)

    @Test
    fun theStepsAccessoriesOpenFromThePlayerAndABookmarkIsKept() {
        // The product hub fills the accessories cache from the server as it opens (ProductOverviewViewModel.hasAccessories).
        assertTrue(runBlocking { AccessoryManager.checkIfHasAccessoriesAndUpdateCache("prod-oak-shelf", "m-oak-shelf-w") })
        val activity = openPlayerWithSteps()
        // Step 6 of procedure 401 has the wall strap kit.
        repeat(5) { activity.findViewById<View>(R.id.ivNextStep).performClick() }
        val button = activity.findViewById<View>(R.id.btStepAccessories)
        idleUntil { button.visibility == View.VISIBLE }
        button.performClick()
        compose.waitUntil(5_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodesWithText("Wall strap kit").fetchSemanticsNodes().isNotEmpty()
        }
        // The storage bins belong to no step; the button stays for this step.
        compose.onNodeWithText("Storage bins (set of 3)").assertDoesNotExist()
        assertEquals(View.VISIBLE, button.visibility)

        compose.onNodeWithContentDescription("Bookmark").performClick()
        idleUntil { AccessoryManager.getCachedIxveNo("prod-oak-shelf").any { it.isMarked } }
        assertEquals("acc-shelf-wallstrap", AccessoryManager.getCachedIxveNo("prod-oak-shelf").single { it.isMarked }.accessoryIntegrationId)
        // The bookmark's analytics run on the IO dispatcher: let them end before Koin stops.
        val work = activity.player().modelPlayerViewModel.viewModelScope.coroutineContext.job
        work.cancel()
        idleUntil { work.isCompleted }
    }
}
