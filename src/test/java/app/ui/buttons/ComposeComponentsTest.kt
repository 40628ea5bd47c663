/*
 * Exercises three Compose building blocks inside a ComponentActivity launched by the compose rule:
 * the primary button, the options bottom sheet and the clickableSingle modifier. Each test counts
 * callbacks in local variables captured by the lambdas, drives the UI through the rule's finders,
 * and then asserts the counts.
 */
package app.ui.buttons

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import app.bottomsheet.BILTBottomSheetWithOptions
import app.screen.clickableSingle
import app.theme.BILTTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Compose pieces the screens are built from: primary button, options sheet, single-click modifier. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["app.ui.buttons"])
class ComposeComponentsTest {
    /**
     * Launches a bare ComponentActivity for each test, and the rule's setContent sets what it
     * shows.
     */
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()

    @Test fun primaryButtonShowsItsTextAndClicksOnlyWhenEnabled() {
        var clicks = 0
        rule.setContent {
            BILTTheme {
                Column {
                    BILTPrimaryButton(onClick = { clicks++ }, text = "Submit")
                    // The disabled button adds 10 per click, so any click that reached it would
                    // move clicks off 1.
                    BILTPrimaryButton(onClick = { clicks += 10 }, enabled = false, text = "Later")
                }
            }
        }
        rule.onNodeWithText("Submit").performClick()
        // This button is only asserted to be disabled; the count check after it shows that the
        // enabled button fired exactly once.
        rule.onNodeWithText("Later").assertIsNotEnabled()
        assertEquals(1, clicks)
    }

    @Test fun optionsSheetReportsThePickedOptionThenCloses() {
        val picked = mutableListOf<String>()
        var dismissed = 0
        rule.setContent {
            BILTTheme {
                BILTBottomSheetWithOptions(
                    options = listOf("Alabama", "Texas"), visible = true, title = "Select",
                    onOptionSelected = { picked += it }, skipPartiallyExpanded = true, onDismiss = { dismissed++ },
                )
            }
        }
        rule.onNodeWithText("Select").assertExists()
        // Picking Texas must report the option and call onDismiss once; after waitForIdle, the
        // other option must be gone.
        rule.onNodeWithText("Texas").performClick()
        rule.waitForIdle()
        assertEquals(listOf("Texas"), picked)
        assertEquals(1, dismissed)
        rule.onNodeWithText("Alabama").assertDoesNotExist()
    }

    @Test fun clickableSingleDropsATapWithin300msOfThePrevious() {
        var clicks = 0
        rule.setContent {
            Box(Modifier.size(48.dp).testTag("target").clickableSingle { clicks++ }) { Text("Go") }
        }
        rule.onNodeWithTag("target").performClick()
        // The second click lands within 300 ms of the first, so it is dropped and clicks stays at
        // 1.
        rule.onNodeWithTag("target").performClick()
        assertEquals(1, clicks)
        // Sleeping 320 ms of real time passes the window, so the third click counts and clicks
        // goes 1, 1, 2.
        Thread.sleep(320)
        rule.onNodeWithTag("target").performClick()
        assertEquals(2, clicks)
    }
}
