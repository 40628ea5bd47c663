/*
 * Builds the registration screen in Compose and wires up its callbacks. RegistrationContent
 * collects the view model's state and passes it to RegistrationScreen along with the handlers.
 * ScreenContentHandler turns two-argument UI callbacks into view model events or fragment updates.
 * Field input travels from the screen through a handler to onScreenEvent, and the resulting state
 * comes back through registrationState.
 */
package app.registration

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import registration.form.RegistrationFieldState
import registration.form.RegistrationScreen
import registration.form.RegistrationScreenState

/**
 * The registration screen's content (setContent of RegistrationFragment): the view model's state
 * followed with the fragment's lifecycle, shown by RegistrationScreen. Handlers are remembered per
 * fragment.
 */
@Composable
fun RegistrationContent(owner: RegistrationFragment) {
    // Reading state through the by delegate makes RegistrationScreen recompose each time the view
    // model emits a new state.
    val state by owner.registrationViewModel.registrationState.collectAsStateWithLifecycle()
    // remember keyed on owner keeps the same handler objects across recompositions and makes new
    // ones only when a different fragment is passed.
    val submit = remember(owner) { RegistrationActions(owner, 2) }
    val reload = remember(owner) { RegistrationActions(owner, 3) }
    val registered = remember(owner) { RegistrationActions(owner, 4) }
    val close = remember(owner) { RegistrationActions(owner, 1) }
    RegistrationScreen(
        modifier = Modifier.fillMaxSize(),
        state = state,
        onValueChange = remember(owner) { ScreenContentHandler(owner, 2) },
        onCheckBoxChecked = remember(owner) { ScreenActionHandler(owner, 4) },
        onLinkClicked = remember(owner) { ScreenActionHandler(owner, 5) },
        onSubmit = { submit.invoke() },
        onFieldValidate = remember(owner) { ScreenActionHandler(owner, 6) },
        onFieldUrlClick = remember(owner) { ScreenActionHandler(owner, 7) },
        onDateSelected = remember(owner) { ScreenContentHandler(owner, 3) },
        onOptionSelected = remember(owner) { ScreenContentHandler(owner, 4) },
        onReload = { reload.invoke() },
        onRegistered = { registered.invoke() },
        onClose = { close.invoke() },
    )
}

/**
 * Callback lambdas for the registration screen (kinds 0 and 1 were its compiled content, now
 * [RegistrationContent]). The index picks the behaviour, and p1
 * and p2 must have the types that branch casts to.
 */
class ScreenContentHandler(
    private val owner: RegistrationFragment,
    private val index: Int,
) : (Any?, Any?) -> Unit {
    /**
     * p1 is always read as the field, except in the fallback branch, and a wrong argument type
     * throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        return when (index) {
            // For index 2, p2 is the field's new text.
            2 -> {
                val field = p1 as RegistrationFieldState
                owner.registrationViewModel
                    .onScreenEvent(OnFieldValueChanged(field, p2 as String))
                Unit
            }

            3 -> {
                val field = p1 as RegistrationFieldState
                // A null milliseconds value sends no event.
                val milliseconds = p2 as Long?
                if (milliseconds != null) {
                    owner.registrationViewModel
                        .onScreenEvent(OnDateSelected(field, milliseconds))
                }
                Unit
            }

            // Only the field's name is sent, so the option is later applied by matching names
            // rather than ids.
            4 -> {
                val field = p1 as RegistrationFieldState
                owner.registrationViewModel
                    .onScreenEvent(OnListOptionSelected(field.name, p2 as String))
                Unit
            }

            else -> {
                // For any index other than 2, 3 or 4, p1 is the light flag and p2 is the logo url
                // passed to the fragment.
                val hasLight = p1 as Boolean
                val url = p2 as String
                owner.updateManufacturerLogo(
                    hasLight,
                    url
                )
                Unit
            }
        }
    }
}
