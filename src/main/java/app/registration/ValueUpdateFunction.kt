/*
 * Applies a text value change to form state. The index 1 instance calls
 * RegistrationViewModel.updateFieldById with the changed field's id and a nested index 0 instance,
 * which copies the new value into that field.
 */
package app.registration

import registration.form.RegistrationFieldState
import registration.form.RegistrationFormState

class ValueUpdateFunction private constructor(
    private val index: Int,
    private val source: OnFieldValueChanged,
) : (Any?) -> Any? {
    override fun invoke(remapped: Any?): Any? {
        return when (index) {
            0 -> (remapped as RegistrationFieldState).copy(value = source.value)

            else -> RegistrationViewModel.updateFieldById(
                remapped as RegistrationFormState,
                source.field.id,
                ValueUpdateFunction(source) as (RegistrationFieldState) -> RegistrationFieldState
            )
        }
    }

    constructor(
        source: OnFieldValueChanged,
    ) : this(
        index = 0,
        source = source,
    )

    /**
     * viewModel is not kept; this constructor only selects index 1.
     */
    constructor(
        viewModel: RegistrationViewModel,
        source: OnFieldValueChanged,
    ) : this(
        index = 1,
        source = source,
    )
}
