/*
 * Lays out a line's fields side by side in a row, spaced by Dimens.large and vertically centered.
 * Each field's type picks its editor: list, date, or a text-like field for string, text, email,
 * matching email and phone. UNKNOWN fields emit nothing and take no width. List clicks go to
 * onListChange, and date-field clicks and the icon clicks of list and text fields go to
 * onDateChange. Typed values go to fieldContent.
 */
package registration.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier as ComposeModifier
import app.field.ValidationResult
import app.theme.Dimens

@Composable
internal fun RegistrationLine(
    modifier: ComposeModifier = ComposeModifier,
    line: RegistrationLineState,
    fieldContent: (RegistrationFieldState, String) -> Unit,
    onFieldChange: (RegistrationFieldState) -> Unit,
    onDateChange: (RegistrationFieldState) -> Unit,
    onListChange: (RegistrationFieldState) -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Dimens.large),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Every field of the line is visited, including those whose isVisible is false; this
        // function does no visibility filtering.
        for (field in line.fields) {
            when (field.fieldType) {
                UiFieldType.LIST -> {
                    // Each drawn field gets weight 1f. Two fields therefore share equally the
                    // width left after one Dimens.large gap.
                    RegistrationListField(
                        modifier = ComposeModifier.weight(1f),
                        field = field,
                        onFieldClick = onListChange,
                        onIconClick = onDateChange,
                    )
                }

                UiFieldType.DATE -> {
                    RegistrationDateField(
                        modifier = ComposeModifier.weight(1f),
                        field = field,
                        onFieldClick = onDateChange,
                    )
                }

                UiFieldType.UNKNOWN -> {
                    // Do nothing, we skip this field
                }

                // The ValidationResult is built from the lambda's argument after onFieldChange
                // returns. It carries that object's isValid and validErrorMessage, not any new
                // copy the callback may create.
                UiFieldType.STRING,
                UiFieldType.TEXT,
                UiFieldType.EMAIL,
                UiFieldType.MATCHING_EMAIL,
                UiFieldType.PHONE,
                -> {
                    // The IME action validates the field (onFieldChange) before the shown result.
                    RegistrationField(
                        modifier = ComposeModifier.weight(1f),
                        field = field,
                        onValueChange = fieldContent,
                        onIconClick = onDateChange,
                        onImeAction = { onFieldChange(it); ValidationResult(it.isValid, it.validErrorMessage) },
                    )
                }
            }
        }
    }
}
