/*
 * Draws one registration checkbox from the values given to the constructor, through invoke. The
 * row fills the width and has 6dp vertical padding. It is top-aligned, so the box sits level with
 * the first line of a multi-line label. A check change reports the current CheckBoxState to the
 * caller rather than a new value.
 */
package registration.form

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier as ComposeModifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.theme.AppColorScheme
import app.ui.buttons.BILTCheckbox

internal class RegistrationCheckboxContent(
    private val modifier: ComposeModifier,
    private val state: CheckBoxState,
    private val onCheckedChange: (CheckBoxState) -> Unit,
    private val messageText: AnnotatedString,
    private val colorScheme: AppColorScheme,
) {
    @Composable
    operator fun invoke() {
        val checkboxModifier =
            modifier
                .fillMaxWidth()
                .padding(vertical = 6.dp)
        BILTCheckbox(
            checked = state.checked,
            onCheckedChange = remember(onCheckedChange, state) { { onCheckedChange(state) } },
            modifier = checkboxModifier,
            alignment = Alignment.Top,
            content = { RegistrationCheckboxLabel(messageText, colorScheme) },
        )
    }
}
