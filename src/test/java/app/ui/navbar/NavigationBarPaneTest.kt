package app.ui.navbar

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.theme.BILTTheme
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.jetbrains.compose.resources.AndroidContextProvider
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.tabs.MarkType
import ui.tabs.TabState

/** The product hub's tab bar shows each tab's title and reports a tap on a tab with that tab's state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["app.ui.navbar"])
class NavigationBarPaneTest {
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()

    @Test fun tappingATabReportsItsState() {
        val tabs = MarkType.values().map { TabState(it, activated = it == MarkType.INSTRUCTION) }
        var tapped: TabState? = null
        // The tab titles are Compose resources, read through the context that their library's provider keeps.
        Robolectric.setupContentProvider(AndroidContextProvider::class.java, "com.galvelio.mobile.resources.AndroidContextProvider")
        rule.setContent {
            BILTTheme {
                NavigationBarPane(tabs = MutableStateFlow(tabs), onTab3 = { tapped = it })
            }
        }
        rule.onNodeWithText("ASSEMBLY GUIDES").assertExists()
        rule.onNodeWithText("REGISTRATION").performClick()
        assertEquals(tabs[2], tapped)
    }
}
