/*
 * Applies a list option selection to form state in two layers. The index 1 instance maps the form
 * through RegistrationViewModel.mapFields with a NameMatchMapper for the event's field name. The
 * index 0 instance it nests copies the chosen option into the matching field's value.
 */
package app.registration

import registration.form.RegistrationFieldState
import registration.form.RegistrationFormState

class OptionUpdateFunction private constructor(
    private val index: Int,
    private val source: OnListOptionSelected,
) : (Any?) -> Any? {
    override fun invoke(remapped: Any?): Any? {
        return when (index) {
            0 -> (remapped as RegistrationFieldState).copy(value = source.option)

            else -> RegistrationViewModel.mapFields(
                remapped as RegistrationFormState,
                NameMatchMapper(
                    source.fieldName,
                    OptionUpdateFunction(source) as (RegistrationFieldState) -> RegistrationFieldState
                )
            )
        }
    }

    constructor(
        source: OnListOptionSelected,
    ) : this(
        index = 0,
        source = source,
    )

    /**
     * The viewModel argument is not stored; it only selects index 1.
     */
    constructor(
        viewModel: RegistrationViewModel,
        source: OnListOptionSelected,
    ) : this(
        index = 1,
        source = source,
    )
}
