/*
 * Renders one registration form entry from a RegistrationFieldState by setting up BILTInputField.
 * Text edits go back to the caller together with the field state, so one handler can serve every
 * field. Validation runs through onImeAction, and its result is kept in local state that the input
 * shows. The keyboard type, IME action and optional help icon come from the field's type, position
 * and url. Tapping the icon reports the field through onIconClick.
 */
@file:JvmName("RegistrationFieldKt")

package registration.form

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.field.BILTInputField
import app.field.ValidationResult
import app.theme.Dimens
import app.theme.LocalBILTColorScheme
import androidx.compose.ui.res.painterResource
import com.galvelio.mobile.R

@Composable
fun RegistrationField(
    modifier: Modifier = Modifier,
    field: RegistrationFieldState,
    onValueChange: (RegistrationFieldState, String) -> Unit,
    onIconClick: (RegistrationFieldState) -> Unit,
    onImeAction: (RegistrationFieldState) -> ValidationResult = { ValidationResult(it.isValid, it.validErrorMessage) },
) {
    val focusManager = LocalFocusManager.current
    // Keyed on the stored validity, so a new isValid or message from the caller replaces the last
    // local validator result.
    val validationState = remember(field.isValid, field.validErrorMessage){
        mutableStateOf(ValidationResult(field.isValid, field.validErrorMessage))
    }
    // Remembered without keys, so the icon is chosen from the url the field had when first
    // composed; a non-blank url adds the help icon.
    val icon = remember {
        if(field.url.isNotBlank()) R.drawable.ic_help else null
    }

    // Only the field marked last gets Done; every other field gets Next.
    val imeAction  = remember {
        if (field.isLastField) ImeAction.Done else ImeAction.Next
    }

    val keyboardType = remember {
        // field types at ordinals 1 and 2 take e-mail input, ordinal 3 a phone number
        val type = when (field.fieldType.ordinal) {
            1, 2 -> KeyboardType.Email
            // For example, ordinal 3 gives the phone keypad, and ordinal 0 falls through to plain
            // text.
            3 -> KeyboardType.Phone
            else -> KeyboardType.Text
        }
        mutableStateOf(type)
    }

    BILTInputField(
        text = field.value,
        onValueChange = remember(onValueChange, field){{
            onValueChange(field, it)
        }},
        label = field.label,
        placeholder = field.hint,
        modifier = modifier.padding(vertical = 6.dp),
        readOnly = !field.isEditable,
        validation = validationState.value,
        validator = remember(onImeAction, field, validationState){{
            // The result is also written to validationState, which recomposes the input with the
            // new validation message.
            onImeAction(field).also { validationState.value = it }
        }},
        keyboardActions = KeyboardActions(onDone = { focusManager.moveFocus(FocusDirection.Next) }),
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = keyboardType.value,
            imeAction = imeAction,
        ),
        trailingIcon = if (icon == null) null else {
            { TrailingIcon(icon = icon, onClick = { onIconClick(field) }) }
        }
    )
}

/**
 * Draws the icon at the end of the input with no ripple on tap and calls onClick when it is
 * tapped.
 */
@Composable
fun TrailingIcon(
    modifier: Modifier = Modifier,
    icon: Int,
    onClick: () -> Unit,
) {
    val color = LocalBILTColorScheme.current
    Icon(
        painter = painterResource(icon),
        contentDescription = "trailing icon",
        modifier = modifier.padding(end = Dimens.medium).clickable (
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = onClick
        ),
        tint = color.gray400
    )
}
