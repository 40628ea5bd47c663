/*
 * Renders ToolsPane in the app theme with a fixed "6 TOOLS" subtitle and no-op callbacks, then
 * checks the shown text through Compose semantics. An empty list must show the empty label and
 * hide the subtitle. A list of six must show the subtitle, exactly four "Included" badges and no
 * "Optional" badge.
 */
package com.galvelio.mobile.screen.guides

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import app.theme.BILTTheme
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The tools pane of a procedure card: the empty state, and at most four tools with their badges. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.galvelio.mobile.screen.guides"])
class ToolsPaneTest {
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * Sets the content once per test; the subtitle stays fixed so each test can check only whether
     * it shows.
     */
    private fun pane(tools: List<ToolViewState>) = rule.setContent {
        BILTTheme {
            ToolsPane(subtitle = "6 TOOLS", state = ToolsPaneState(tools), onBackClick = {}, onItemClick = {}, onInfoClick = {})
        }
    }

    @Test fun noToolsShowsTheEmptyLabelAndNoCount() {
        pane(emptyList())
        rule.onNodeWithText("NO TOOLS NEEDED").assertExists()
        rule.onNodeWithText("6 TOOLS").assertDoesNotExist()
    }

    @Test fun onlyTheFirstFourToolsAreShownWithTheirBadges() {
        // Names run "Tool 0" to "Tool 4", all built alike.
        val included = List(5) { ToolViewState(true, false, "", "", "Tool $it", "") }
        pane(included + ToolViewState(false, true, "", "", "Extra", ""))
        rule.onNodeWithText("TOOLS").assertExists()
        rule.onNodeWithText("6 TOOLS").assertExists()
        // Six tools in, four shown: the fifth "Included" tool and the sixth, different tool are
        // both left out.
        rule.onAllNodesWithText("Included").assertCountEquals(4)
        rule.onNodeWithText("Optional").assertDoesNotExist()
    }
}
