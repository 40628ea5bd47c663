/*
 * A zero-argument function object whose integer action picks what is done with one shared
 * MutableState. Codes 0, 1, 6 and 7 write to the state and return Unit, while the other codes read
 * it and return a value.
 */
package registration.form

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import s2.n0_2

/**
 * Callback bound to a state holder; [action] selects what is done with [state].
 */
class RegistrationStateAction(
    val state: MutableState<Any?>?,
    val action: Int,
) : () -> Any? {

    override fun invoke(): Any? =
        when (action) {
            0 -> {
                state!!.value = (state.value as BottomSheetUiState).copy(false, null)
                Unit
            }
            1 -> {
                state!!.value = DialogUiState()
                Unit
            }
            2 -> mutableStateOf(state!!.value as String)
            // Only code 3 accepts a null holder; every other code uses !! and throws when the
            // state is null.
            3 -> state?.value as List<*>?
            4 -> checkNotNull(state!!.value as n0_2?)
            5 -> checkNotNull(state!!.value as n0_2?)
            6 -> {
                state!!.value = false
                Unit
            }
            7 -> {
                state!!.value = true
                Unit
            }
            else -> checkNotNull(state!!.value as n0_2?)
        }
}
