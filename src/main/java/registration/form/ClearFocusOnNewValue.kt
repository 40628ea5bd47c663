package registration.form

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusManager

/**
 * Drops focus after composition each time [value] changes after its first use, as the click-only form fields do when
 * the picker sets a new value.
 */
@Composable
internal fun ClearFocusOnNewValue(value: String, focusManager: FocusManager) {
    val isFirstValue = remember { mutableStateOf(true) }
    LaunchedEffect(value) {
        if (isFirstValue.value) isFirstValue.value = false else focusManager.clearFocus()
    }
}
