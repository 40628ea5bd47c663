/*
 * Draws the line at a given index of a lazy list as a RegistrationLine, passing the four callbacks
 * through unchanged. A line is drawn only if at least one of its fields is visible. The first line
 * gets no top padding and the last line of groupState gets no bottom padding; every other edge
 * gets Dimens.small.
 */
package registration.form

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier as ComposeModifier
import app.theme.Dimens

internal class RegistrationGroupItemContent(
    private val lines: List<RegistrationLineState>,
    private val groupState: RegistrationGroupState,
    private val lineContent: (RegistrationFieldState, String) -> Unit,
    private val onFieldChange: (RegistrationFieldState) -> Unit,
    private val onDateChange: (RegistrationFieldState) -> Unit,
    private val onListChange: (RegistrationFieldState) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // index must lie within lines, otherwise the lookup throws IndexOutOfBoundsException.
        val line = lines[index]
        // Lines without any visible field are not rendered
        if (line.fields.any { it.isVisible }) {
            RegistrationLine(
                modifier =
                    ComposeModifier
                        .fillMaxWidth()
                        .padding(
                            top = if (index == 0) Dimens.zero else Dimens.small,
                            bottom = if (index == groupState.lines.lastIndex) Dimens.zero else Dimens.small,
                        ),
                line = line,
                fieldContent = lineContent,
                onFieldChange = onFieldChange,
                onDateChange = onDateChange,
                onListChange = onListChange,
            )
        }
    }
}
