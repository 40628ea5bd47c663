package accessories.dialog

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
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The "view accessories" dialog shows only while its state says so, and its two buttons reach their actions. */
@RunWith(RobolectricTestRunner::class)
// The dialog window outlives the test's composition: a sandbox of its own, so later Compose tests still go idle.
@Config(application = Application::class, instrumentedPackages = ["accessories.dialog"])
class ViewAccessoriesDialogTest {
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()

    @Test fun theDialogAppearsWithItsStateAndItsButtonsAct() {
        val state = MutableStateFlow(ViewAccessoriesDialogState())
        val taps = mutableListOf<String>()
        rule.setContent {
            BILTTheme { ViewAccessoriesDialog(state, { taps += "dismiss" }, { taps += "view" }, { taps += "later" }) }
        }
        rule.onNodeWithText("Accessories available").assertDoesNotExist()

        state.value = ViewAccessoriesDialogState(productName = "Oak shelf", isShow = true)
        rule.onNodeWithText("Accessories available").assertExists()
        rule.onNodeWithText("View accessories").performClick()
        rule.onNodeWithText("Later").performClick()
        assertEquals(listOf("view", "later"), taps)
    }
}
