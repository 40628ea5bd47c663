package registration.form

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.DisabledProgressIndicator
import java.io.IOException

/**
 * The registration screen: the reload screen after a network error (while no form was loaded), the
 * success screen once registered, else the form; the progress indicator is drawn over whichever
 * is shown while loading. (Source form of the compiled RegistrationScreenKt/RegistrationScreenUpdater.)
 */
@Composable
fun RegistrationScreen(
    modifier: Modifier = Modifier,
    state: RegistrationScreenState,
    onValueChange: (RegistrationFieldState, String) -> Unit,
    onCheckBoxChecked: (LegalLink) -> Unit,
    onLinkClicked: (LegalLink) -> Unit,
    onSubmit: () -> Unit,
    onFieldValidate: (RegistrationFieldState) -> Unit,
    onFieldUrlClick: (RegistrationFieldState) -> Unit,
    onDateSelected: (RegistrationFieldState, Long?) -> Unit,
    onOptionSelected: (RegistrationFieldState, String) -> Unit,
    onReload: () -> Unit,
    onRegistered: () -> Unit,
    onClose: () -> Unit = {},
) {
    // Branch order matters: an IOException shows the reload screen only while there is no form;
    // otherwise a finished registration wins over the form.
    val successState = state.successState
    if (state.error is IOException && successState == null) {
        RegistrationReloadScreen(modifier, onReload)
    } else if (state.successRegistered) {
        SuccessRegisteredScreen(onClose = onRegistered)
    } else if (successState != null) {
        RegistrationForm(
            modifier, successState, onValueChange, onCheckBoxChecked, onLinkClicked, onSubmit,
            onFieldValidate, onFieldUrlClick, onDateSelected, onOptionSelected, onClose
        )
    }
    // Drawn after the chosen screen so it overlays it.
    if (state.loading) {
        DisabledProgressIndicator(modifier)
    }
}
