package registration.form

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/** Sets the success flag for one second, then clears it again. */
suspend fun UseRegisterScreen(
    visible: MutableState<Boolean>,
) {
    visible.value = true
    // If the coroutine is cancelled here, the flag stays true.
    delay(1_000)
    visible.value = false
}
