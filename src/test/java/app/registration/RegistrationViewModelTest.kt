/*
 * Drives the registration view model under Robolectric, with every collaborator built as a
 * reflection proxy except a hand-written RoamingSettings object that serves a two-field form and
 * records each post. The view model's updates land on the main looper, so tests read state only
 * through fields(), which idles the looper first; type() then sends a value-change event for a
 * field picked from that fresh list. The view model is built lazily, so a test can set account or
 * serverAnswer before first use and the constructor and first calls see them.
 */
package app.registration

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.model.Account
import app.registration4.Field
import app.registration4.FieldType
import app.registration4.Group
import app.registration4.Line
import app.registration4.RegisterProduct
import app.registration4.RegistrationForm
import app.registration5.RoamingSettings
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import registration.form.LegalLink
import registration.form.RegistrationFieldState

/** Through the form's view model: the server's form is shown, required fields gate submit, submit posts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegistrationViewModelTest {
    /**
     * Each registerProduct call on the server object appends the product id and the request, so
     * posted.single() proves exactly one submit went out.
     */
    private val posted = mutableListOf<Pair<String, RegisterProduct>>()
    /**
     * Read at the moment registerProduct runs, so a test can switch it to a failure at any point
     * before submitting.
     */
    private var serverAnswer: Result<Unit> = Result.success(Unit)

    /**
     * Every call on the proxy goes to answer with the method name cut at the first '-', so a name
     * mangled for an inline-class type such as Result still matches its plain name; arguments are
     * ignored, and the returned value must fit the method's return type or the caller fails with a
     * cast error.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            answer(m.name.substringBefore('-'))
        } as T

    /** A suspend function hands a Result back in its inline (unboxed) form. */
    private val notCached: Any? = Result::class.java.getDeclaredField("value").apply { isAccessible = true }
        .get(Result.failure<Any>(NoSuchElementException()))

    /**
     * The label is the name with its first letter uppercased, so "serialNum" becomes "SerialNum";
     * the view model later shows it as "SerialNum*" because the field is required.
     */
    private fun field(name: String, type: FieldType, required: Boolean) =
        Field(name, name.replaceFirstChar { it.uppercase() }, type, true, required, true, "", "", emptyList(), "", "", "")

    /**
     * getRegistrationForm ignores the model id and returns one group, "Product", with one required
     * TEXT line and one required EMAIL line.
     */
    private val server = object : RoamingSettings {
        override suspend fun getRegistrationForm(modelIntegrationId: String) = RegistrationForm(listOf(Group("Product", listOf(
            Line(listOf(field("serialNum", FieldType.TEXT, true))),
            Line(listOf(field("email", FieldType.EMAIL, true))),
        ))))

        override suspend fun registerProduct(productIntegrationId: String, productRegistration: RegisterProduct): Result<Unit> {
            posted += productIntegrationId to productRegistration
            return serverAnswer
        }
    }

    /**
     * Null means signed out: the account proxy answers isLoggedIn by comparing with null and
     * getAccount by wrapping this value in a MutableStateFlow.
     */
    private var account: Account? = null

    /**
     * Dispatchers.Unconfined runs coroutines in the calling thread. A fake answering error(name)
     * throws IllegalStateException on any call, so the view model must not touch it on the tested
     * paths; the one answering "text" returns that string for every method.
     */
    private val viewModel by lazy { RegistrationViewModel(
        SavedStateHandle(mapOf("MODEL_INTEGRATION_ID" to "m-nf-grill", "PRODUCT_INTEGRATION_ID" to "prod-nf-grill",
            "ARGS_FROM_REGISTERED_SCREEN" to false)),
        Dispatchers.Unconfined,
        fake { error(it) },
        fake { when (it) { "isLoggedIn" -> account != null; "getAccount" -> MutableStateFlow(account); else -> error(it) } },
        fake { if (it == "isLabsModeEnabled") true else error(it) },
        fake { error(it) },
        fake { "text" },
        fake { notCached },
        fake { error(it) },
        fake { error(it) },
        fake { error(it) },
        fake { null },
        fake { null },
        server,
    ) }

    /**
     * The !! fails the test if the form is still loading or has failed, since only a success state
     * carries the form groups to flatten.
     */
    private fun fields(): List<RegistrationFieldState> {
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.registrationState.value.successState!!.registrationFormState.groups
            .flatMap { it.lines }.flatMap { it.fields }
    }

    /**
     * The field is looked up again on every call because each change replaces the state, and the
     * event carries the current field state.
     */
    private fun type(name: String, value: String) {
        viewModel.onScreenEvent(OnFieldValueChanged(fields().first { it.name == name }, value))
    }

    @Test
    fun filledFormIsPostedAsATestRegistrationInLabsMode() {
        // Three fields though the server sends two: with no account signed in, a third,
        // matchingEmail, is added, and its label is the "text" one fake returns. Every label ends
        // in '*' because each field is required.
        assertEquals(listOf("SerialNum*", "Email*", "text*"), fields().map { it.label })
        val success = viewModel.registrationState.value.successState!!
        assertEquals(listOf(LegalLink.TERMS_OF_USE, LegalLink.PRIVACY_STATEMENT), success.checkBoxStates.map { it.type })
        assertFalse(success.submitButtonEnabled)

        type("serialNum", "SN-1234")
        type("email", "ann@example.com")
        type("matchingEmail", "ann@example.com")
        // Called only for its looper idle, so the last value change is applied before
        // submitButtonEnabled is read.
        fields()
        assertTrue(viewModel.registrationState.value.successState!!.submitButtonEnabled)

        viewModel.onScreenEvent(ScreenEvent.SECONDARY)
        shadowOf(Looper.getMainLooper()).idle()

        val (product, request) = posted.single()
        assertEquals("prod-nf-grill", product)
        // The labs-mode fake answers true, and the post is marked as a test registration with 1.
        assertEquals(1, request.isTest)
        // The confirm field is not posted; only the server's fields go out, in form order.
        assertEquals(listOf("serialNum" to "SN-1234", "email" to "ann@example.com"), request.fields.map { it.name to it.value })
        // The posted label carries no required-field asterisk.
        assertEquals("SerialNum", request.fields[0].label)
        assertTrue(viewModel.registrationState.value.successRegistered)
    }

    @Test
    fun emptyRequiredFieldOrMismatchedEmailKeepsSubmitOff() {
        // serialNum stays empty, which alone keeps submit off even though both e-mails match.
        type("email", "ann@example.com")
        type("matchingEmail", "ann@example.com")
        fields()
        assertFalse(viewModel.registrationState.value.successState!!.submitButtonEnabled)

        type("serialNum", "SN-1234")
        // Every required field is now filled, but the confirm value differs, which still keeps
        // submit off.
        type("matchingEmail", "bob@example.com")
        fields()
        assertFalse(viewModel.registrationState.value.successState!!.submitButtonEnabled)
    }

    @Test
    fun aSignedInUsersEmailIsCheckedWithoutAConfirmLine() {
        // Set before fields() first touches the lazy view model, so the form is built for a
        // signed-in user and has no confirm line.
        account = Account(7, "Ann", "Lee", "ann@example.com", "", "", "", "", true, "")
        assertEquals(listOf("serialNum", "email"), fields().map { it.name })
        // The email field is validated without any value being typed.
        viewModel.onScreenEvent(OnFieldValueValidate(fields().last()))
        assertTrue(fields().last().isValid)
    }

    @Test
    fun refusedSubmitShowsTheErrorAndKeepsTheForm() {
        // The failure is set before the view model exists; its message must come back unchanged as
        // the state's error.
        serverAnswer = Result.failure(IllegalStateException("HTTP 400"))
        fields()
        viewModel.onScreenEvent(ScreenEvent.SECONDARY)
        shadowOf(Looper.getMainLooper()).idle()

        val state = viewModel.registrationState.value
        assertEquals("HTTP 400", state.error?.message)
        assertFalse(state.successRegistered)
        assertNotNull(state.successState)
    }
}
