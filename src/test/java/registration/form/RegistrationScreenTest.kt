/*
 * Renders RegistrationScreen under Robolectric with hand-built states and turns the callbacks the
 * tests care about into strings in a list, which each test then compares with the events it
 * expects. The helper field builds the one field each form holds, and show wires the callbacks to
 * the list and puts the screen inside the app theme. Callbacks no test checks, such as validation,
 * field links, options and registered, do nothing.
 */
package registration.form

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.theme.BILTTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.IOException

/** The screen: the form from the state, what typing and the buttons report; the reload screen after a network error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["registration.form"])
class RegistrationScreenTest {
    /**
     * The rule hosts the Compose content in a plain ComponentActivity, and its setContent may run
     * only once per test, so each test calls show exactly once.
     */
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * The label is the text the tests find with onNodeWithText. All other positional values are
     * fixed, so the fields differ only in name, label and type.
     */
    private fun field(name: String, label: String, type: UiFieldType = UiFieldType.TEXT) = RegistrationFieldState(
        1, name, label, type, true, true, true, "", "", emptyList(), "", "", true, "", false
    )

    /**
     * Events are written as "name=value" for typing, "check x", "link x", "submit", "reload", and
     * "name date true|false", where the flag tells whether a non-null date arrived.
     */
    private fun show(state: RegistrationScreenState, events: MutableList<String>) = rule.setContent {
        BILTTheme {
            RegistrationScreen(
                state = state,
                onValueChange = { f, v -> events += "${f.name}=$v" },
                onCheckBoxChecked = { events += "check $it" }, onLinkClicked = { events += "link $it" },
                onSubmit = { events += "submit" }, onFieldValidate = {}, onFieldUrlClick = {},
                onDateSelected = { f, d -> events += "${f.name} date ${d != null}" }, onOptionSelected = { _, _ -> },
                onReload = { events += "reload" }, onRegistered = {},
            )
        }
    }

    /**
     * Typing "Ann" yields a single FIRST_NAME=Ann event, so the whole text arrives in one
     * onValueChange call. With submitButtonEnabled false, Register is only asserted disabled and
     * is never clicked.
     */
    @Test fun formReportsTypedValuesAndSubmitsOnlyWhenEnabled() {
        val events = mutableListOf<String>()
        val form = RegistrationFormState(listOf(RegistrationGroupState(listOf(RegistrationLineState(listOf(field("FIRST_NAME", "First name*")))))))
        show(RegistrationScreenState(successState = SuccessState(form, emptyList(), submitButtonEnabled = false, showCloseButton = false)), events)
        rule.onNodeWithText("First name*").performTextInput("Ann")
        rule.onNodeWithText("Register").assertIsNotEnabled()
        assertEquals(listOf("FIRST_NAME=Ann"), events)
    }

    /**
     * With an IOException in error and no successState, the reload prompt is shown, and clicking
     * its text gives exactly one reload event.
     */
    @Test fun networkErrorWithoutFormShowsTheReloadScreen() {
        val events = mutableListOf<String>()
        show(RegistrationScreenState(error = IOException("offline")), events)
        rule.onNodeWithText("Tap to try again.").performClick()
        assertEquals(listOf("reload"), events)
    }

    /**
     * Clicking the date field opens a picker. OK sends a non-null date tagged with that field's
     * name, even though the test picks no day.
     */
    @Test fun dateFieldOpensThePickerAndOkSendsTheDateForThatField() {
        val events = mutableListOf<String>()
        val form = RegistrationFormState(listOf(RegistrationGroupState(listOf(RegistrationLineState(listOf(field("PURCHASE_DATE", "Purchase date", UiFieldType.DATE)))))))
        show(RegistrationScreenState(successState = SuccessState(form, emptyList(), submitButtonEnabled = true, showCloseButton = false)), events)
        rule.onNodeWithText("Purchase date").performClick()
        rule.onNodeWithText("OK").performClick()
        assertEquals(listOf("PURCHASE_DATE date true"), events)
    }
}
