/*
 * Renders a read-only date row for a registration field, handing the field back through
 * onFieldClick when the row or its calendar icon is tapped. The shown text lives in state
 * remembered with field.value as its key, so a changed value recreates it, and
 * ClearFocusOnNewValue runs on each composition with that value and the current focus manager.
 */
package registration.form

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import app.field.BILTClickOnlyField
import app.field.BILTTextFieldDefaults
import app.theme.BILTColorPalette
import app.theme.LocalBILTColorScheme

@Composable
fun RegistrationDateField(
    modifier: Modifier = Modifier,
    field: RegistrationFieldState,
    onFieldClick: (RegistrationFieldState) -> Unit
) {
    val bILTColors: BILTColorPalette = LocalBILTColorScheme.current
    val focusManager = LocalFocusManager.current
    // A new value from the field drops focus and resets the shown value
    val fieldValue by remember(field.value) {
        mutableStateOf(field.value)
    }
    ClearFocusOnNewValue(field.value, focusManager)

    // The icon has its own click handler, enabled only while field.isEditable is true, so on a
    // read-only field tapping the icon does nothing.
    val calendarIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.DateRange,
            contentDescription = "calendar icon",
            modifier = Modifier.clickable(enabled = field.isEditable) { onFieldClick(field) }
        )
    }

    // Setting canFocus to false keeps the row from taking focus, so it serves only as a tap
    // target.
    BILTClickOnlyField(
        title = field.label,
        text = fieldValue,
        onRowClick = {
            onFieldClick(field)
        },

        modifier = modifier
            .padding(vertical = 6.dp)
            .focusProperties { canFocus = false },
        active = field.isEditable,
        colors = BILTTextFieldDefaults.colors().copy(unfocusedBorderColor = bILTColors.inputActiveText),
        trailingContent = { calendarIcon() }
    )
}
