/*
 * Drives the feedback form's view model through its update methods and reads submitEnabled from
 * its state flow to see when sending is allowed. Each test builds a fresh view model. The string
 * utility is real; every other collaborator is a reflection proxy that returns whatever its answer
 * function gives for a method name. The main looper is drained right after construction, so any
 * work the view model posts there has run before the first update call.
 */
package feedback2

import android.app.Application
import android.os.Looper
import com.galvelio.mobile.utils.StringUtilImpl
import io.reactivex.rxjava3.subjects.PublishSubject
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The support feedback form -- send stays off until the form is complete, and a mistyped confirm email is flagged. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class FeedbackViewModelTest {

    /**
     * Builds a dynamic proxy of interface T that answers every method with answer(methodName),
     * null by default, and ignores the arguments, so overloads get the same answer. A method with
     * a primitive return type fails with a NullPointerException when the answer is null.
     */
    private inline fun <reified T> fake(noinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private fun viewModel() = FeedbackViewModel(
        themeName = FeedbackTheme.OTHER.name,
        labsMode = fake { true },
        userSession = fake { MutableStateFlow(null) },
        dispatcher = Dispatchers.Unconfined,
        connectionState = fake { name -> if (name == "getConnectionStateSubject") PublishSubject.create<Boolean>() else if (name == "isConnectionAvailable") true else null },
        stringUtil = StringUtilImpl,
        resourceProvider = fake(),
        downloadedProductRepository = fake(),
        countryRepository = fake(),
        feedbackRepository = fake(),
        appInfo = fake(),
        productModelDao = fake(),
        analytics = fake(),
    ).also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun sendNeedsNameMatchingEmailsAndThreeCharacters() {
        val vm = viewModel()
        vm.updateFullName("Ann Lee")
        vm.updateEmail("ann@example.com")
        vm.updateConfirmEmail("ann@example.com")
        // Every other field is valid and the text has two characters, so send stays off; the one
        // added character in "ok!" is what turns it on.
        vm.updateFeedbackText("ok")
        assertFalse(vm.feedbackState.value.submitEnabled)
        vm.updateFeedbackText("ok!")
        assertTrue(vm.feedbackState.value.submitEnabled)
    }

    @Test
    fun aMistypedConfirmEmailIsFlaggedAndKeepsSendOff() {
        val vm = viewModel()
        vm.updateFullName("Ann Lee")
        vm.updateEmail("ann@example.com")
        vm.updateConfirmEmail("ann@exampel.com")
        vm.updateFeedbackText("The app closes")
        // The two addresses differ only by two swapped letters, and the check reports them invalid
        // whatever message is passed.
        assertFalse(vm.validateConfirmEmail("no match").isValid)
        assertFalse(vm.feedbackState.value.submitEnabled)
    }
}
