package registration.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier as ComposeModifier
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
    // Each rendered field takes weight(1f), so visible fields share the row width equally with
    // Dimens.large between them.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Dimens.large),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Fields are laid out left to right in list order. Only the HIDDEN type is skipped here;
        // isVisible is not checked at this level.
        for (field in line.fields) {
            when (field.fieldType) {
                RegistrationFieldType.LIST -> {
                    // List fields also receive the date callback.
                    RegistrationListField(
                        modifier = ComposeModifier.weight(1f),
                        fieldState = field,
                        onPickerOpen = onListChange,
                        onDateClick = onDateChange,
                    )
                }

                RegistrationFieldType.DATE -> {
                    RegistrationDateField(
                        modifier = ComposeModifier.weight(1f),
                        fieldState = field,
                        onDateClick = onDateChange,
                    )
                }

                // Nothing is emitted, so this field takes no width and adds no spacing gap.
                RegistrationFieldType.HIDDEN -> {
                    // Do nothing, we skip this field
                }

                RegistrationFieldType.STRING,
                RegistrationFieldType.NUMBER,
                RegistrationFieldType.PASSWORD,
                RegistrationFieldType.EMAIL,
                RegistrationFieldType.PHONE,
                -> {
                    RegistrationField(
                        modifier = ComposeModifier.weight(1f),
                        fieldState = field,
                        content = fieldContent,
                        onDateClick = onDateChange,
                        onTextValueChanged = onFieldChange,
                    )
                }
            }
        }
    }
}
