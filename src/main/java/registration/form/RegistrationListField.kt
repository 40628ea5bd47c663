/*
 * Renders a registration field as a click-only row that reports row taps through onFieldClick and,
 * when the field has a non-blank url, adds a help button that reports taps through onIconClick. As
 * in the date field, the shown text is remembered per field.value and the row cannot take focus.
 * The row is drawn only while field.isVisible is true, yet the remembered state and the
 * ClearFocusOnNewValue call still run for hidden fields.
 */
package registration.form

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import androidx.compose.ui.res.painterResource
import com.galvelio.mobile.R

@Composable
fun RegistrationListField(
    modifier: Modifier = Modifier,
    field: RegistrationFieldState,
    onFieldClick: (RegistrationFieldState) -> Unit,
    onIconClick: (RegistrationFieldState) -> Unit
) {
    val bILTColors: BILTColorPalette = LocalBILTColorScheme.current
    val focusManager = LocalFocusManager.current
    // A new value from the field drops focus and resets the shown value
    val fieldValue by remember(field.value) {
        mutableStateOf(field.value)
    }
    ClearFocusOnNewValue(field.value, focusManager)

    // Help icon only for fields that link to further information
    val supportedStateIconLabel = remember(field.url) {
        if (field.url.isNotBlank())
            R.drawable.ic_help
        else null
    }

    if (field.isVisible) {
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
            trailingContent = supportedStateIconLabel?.let { icon ->
                {
                    // Unlike the date field's calendar icon, this button's click is not gated on
                    // isEditable.
                    IconButton(onClick = { onIconClick(field) }) {
                        Icon(painter = painterResource(icon), contentDescription = null)
                    }
                }
            }
        )
    }
}
