/*
 * Single-argument update function whose variant picks the action. It can return the enabled flag
 * for a sheet value, copy a field with its selected or enabled flag set, or update the form's
 * "STATE" field through the view model.
 */
package app.bottomsheet

import androidx.compose.material3.SheetValue
import app.registration.FieldUpdate
import app.registration.RegistrationViewModel
import registration.form.RegistrationFieldState
import registration.form.RegistrationFormState

class StateUpdater(private val enabled: Boolean, private val variant: Int) : (Any?) -> Any? {

    /**
     * This constructor always builds variant 3, the form-level update.
     */
    constructor(viewModel: RegistrationViewModel, enabled: Boolean) : this(enabled, 3)

    /**
     * An argument of the wrong type for the variant fails here with a ClassCastException.
     */
    override fun invoke(arg: Any?): Any? = when (variant) {
        0 -> {
            arg as SheetValue
            enabled
        }
        1 -> (arg as RegistrationFieldState).copy(selected = enabled)
        2 -> {
            val field = arg as RegistrationFieldState
            // A disabled field loses its value.
            field.copy(enabled = enabled, value = if (!enabled) "" else field.value)
        }
        else -> RegistrationViewModel.updateField(
            arg as RegistrationFormState,
            FieldUpdate("STATE", StateUpdater(enabled, 2)),
        )
    }
}
