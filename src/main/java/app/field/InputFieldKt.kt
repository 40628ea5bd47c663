/*
 * Draws a labelled text field that shows the caller's string, with an animated border, an optional
 * red dot beside it and an error message beneath it. BILTInputField passes each edit to
 * onValueChange and keeps its own copy of the text. When the field loses focus after that copy has
 * moved away from the last validated text, it runs the validator, and the result colours the
 * border and shows the message. BILTTextFieldDefaults.colors builds the default Colors from the
 * current BILT palette, so it must be called inside composition.
 */
package app.field

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.theme.LocalBILTColorScheme

/**
 * The caller owns the text: the field shows text, not its own copy, so an edit appears only once
 * the caller passes the new string back. validation sets the starting error state and validator is
 * what runs on blur. By default validator returns validation, so without a custom one a blur only
 * shows again what the caller passed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BILTInputField(
    text: String,
    onValueChange: (String) -> Unit,
    label: String,
    placeholder: String? = null,
    modifier: Modifier = Modifier,
    showIndicator: Boolean = false,
    isError: Boolean? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    colors: Colors = BILTTextFieldDefaults.colors(),
    maxLines: Int = 1,
    height: Dp = Dimens.XXXXLarge,
    validation: ValidationResult = ValidationResult(true, ""),
    validator: () -> ValidationResult = { validation },
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    trailingIcon: (@Composable () -> Unit)? = null,
) {

    // Rebuilt whenever the caller passes a different text, so it holds the caller's latest string.
    // Keying currentText on it resets the local copy to that string.
    val initialText by remember(text) { mutableStateOf(text) }
    var currentText by rememberSaveable(initialText) { mutableStateOf(initialText) }
    // wasFocused stays true after the first focus, so the blur check below can tell a real focus
    // loss from an unfocused callback sent before the field was ever focused.
    var wasFocused by rememberSaveable { mutableStateOf(false) }
    var isFocused by rememberSaveable { mutableStateOf(false) }
    // Reset to validation whenever the caller passes a different result. Between such changes,
    // only a blur after an edit replaces it.
    var showError by remember(validation) { mutableStateOf(validation) }
    // With isError null, the dot is wanted when the local copy differs from the caller's text, for
    // example after typing "ab" while the caller still passes "a". A non-null isError overrides
    // that comparison.
    val mEmpty by rememberSaveable(currentText, showIndicator, isError) {
        mutableStateOf(isError ?: (currentText != initialText))
    }
    // The cursor starts at the end, for example offset 5 for "hello", and then follows each edit.
    // It is kept apart from the text so the caller only deals with strings.
    var selection by remember { mutableStateOf(TextRange(text.length)) }
    val interactionSource = remember { MutableInteractionSource() }
    // A failed result wins over focus, so a focused field with a failed check still gets the error
    // colour.
    val borderColor = if (!showError.isValid) MaterialTheme.colorScheme.error
    else if (isFocused) colors.focusedBorderColor else colors.unfocusedBorderColor
    val borderColorAnim by animateColorAsState(targetValue = borderColor, animationSpec = tween(durationMillis = 100))
    val textColor = if (enabled && !readOnly) colors.activeTextColor else colors.inactiveTextColor
    val textTextColorAnim by animateColorAsState(targetValue = textColor)
    // Border thickness grows to Dimens.XSmall while focused and falls back to 1.dp. The same
    // animated value is passed below as both the focused and the unfocused thickness, so this
    // animation alone sets the border width.
    val focusAnim by animateDpAsState(targetValue = if (isFocused) Dimens.XSmall else 1.dp)
    val bilt = LocalBILTColorScheme.current
    // Containers are transparent so the rounded Box background behind the field shows through.
    // Every indicator colour is the animated border colour, so the focus and error look come from
    // this code rather than the Material defaults.
    val textFieldColors = TextFieldDefaults.colors().copy(
        disabledTextColor = colors.inactiveTextColor,
        focusedContainerColor = Color.Transparent,
        unfocusedContainerColor = Color.Transparent,
        errorContainerColor = Color.Transparent,
        focusedIndicatorColor = borderColorAnim,
        unfocusedIndicatorColor = borderColorAnim,
        errorIndicatorColor = borderColorAnim,
        focusedLabelColor = bilt.gray500,
        unfocusedLabelColor = bilt.gray500,
        disabledLabelColor = colors.inactiveTextColor,
        errorLabelColor = bilt.gray500,
        disabledPlaceholderColor = colors.inactiveTextColor,
    )

    Column(modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The dot is composed only while the indicator is enabled and mEmpty is true.
            if (showIndicator && mEmpty) {
                Crossfade(targetState = mEmpty) { visible ->
                    if (visible) {
                        Box(
                            modifier = Modifier
                                .size(Dimens.XSmall)
                                .background(MaterialTheme.colorScheme.error, CircleShape)
                        )
                    }
                }
            }
            val indicatorSpacing by animateDpAsState(
                targetValue = if (showIndicator && mEmpty) Dimens.Small else 0.dp
            )
            // Padding on an empty Spacer applies on both sides, so the gap is twice
            // indicatorSpacing, and it shrinks to nothing when the dot is hidden.
            Spacer(modifier = Modifier.padding(indicatorSpacing))
            val containerColor by animateColorAsState(
                targetValue = if (!enabled) colors.disabledContainerColor else colors.containerColor
            )
            Box(
                modifier = Modifier.background(containerColor, RoundedCornerShape(Dimens.Small))
            ) {
                // This is the snapshot of the text at the last validation, kept across the
                // caller's new strings so that a focus loss after an edit runs the validator.
                var mText by rememberSaveable { mutableStateOf(text) }
                // onValueChange updates the cursor and the local copy before telling the caller,
                // so selection and currentText match the edit even before the caller answers with
                // a new text.
                BasicTextField(
                    value = TextFieldValue(text, selection),
                    onValueChange = { newValue ->
                        selection = newValue.selection
                        currentText = newValue.text
                        onValueChange(newValue.text)
                    },
                    modifier = Modifier
                        .height(height)
                        .fillMaxWidth()
                        .onFocusChanged { focusState ->
                            isFocused = focusState.isFocused
                            // Validation runs only on a loss of focus and only when currentText
                            // differs from the snapshot. For example, typing "a" into "ab" and
                            // blurring runs the validator and moves the snapshot to "ab"; blurring
                            // again without typing keeps the same result.
                            if (focusState.isFocused) {
                                wasFocused = true
                            } else if (wasFocused && mText != currentText) {
                                // re-validate once the field loses focus after an edit
                                mText = currentText
                                // The validator's result replaces showError, which drives the
                                // border colour, the decoration's error state and the message
                                // below.
                                showError = validator()
                            }
                        },
                    enabled = enabled,
                    readOnly = readOnly,
                    textStyle = MaterialTheme.typography.bodyLarge.copy(
                        color = textTextColorAnim,
                        fontWeight = FontWeight.SemiBold
                    ),
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions,
                    maxLines = maxLines,
                    decorationBox = { innerTextField ->
                        TextFieldDefaults.DecorationBox(
                            value = currentText,
                            innerTextField = innerTextField,
                            enabled = enabled,
                            singleLine = maxLines == 1,
                            visualTransformation = VisualTransformation.None,
                            interactionSource = interactionSource,
                            isError = !showError.isValid,
                            label = { Text(text = label) },
                            placeholder = placeholder?.let { { Text(text = it) } },
                            trailingIcon = trailingIcon,
                            colors = textFieldColors,
                            // The label and one line of text fit the field's height with these paddings.
                            contentPadding = TextFieldDefaults.contentPaddingWithLabel(top = 4.dp, bottom = 4.dp),
                            container = {
                                OutlinedTextFieldDefaults.ContainerBox(
                                    enabled = enabled,
                                    isError = !showError.isValid,
                                    interactionSource = interactionSource,
                                    colors = textFieldColors,
                                    shape = RoundedCornerShape(Dimens.Small),
                                    focusedBorderThickness = focusAnim,
                                    unfocusedBorderThickness = focusAnim,
                                )
                            }
                        )
                    }
                )
            }
        }

        // The message shows only for a failed result with a non-blank message, so
        // ValidationResult(false, "") gives a red border with no text.
        AnimatedVisibility(visible = !showError.isValid && showError.errorMessage.isNotBlank()) {
            Text(
                text = showError.errorMessage,
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/** The input fields' colours, from the palette's input colours. */
object BILTTextFieldDefaults {
    /**
     * Reads the palette from the composition local, so each call returns the colours of the
     * nearest BILT scheme provider. Because BILTInputField uses it as a default argument, a field
     * follows the theme it is placed in unless colors is passed.
     */
    @Composable
    fun colors(): Colors {
        val palette = LocalBILTColorScheme.current
        return Colors(
            focusedBorderColor = palette.inputFocusedBorder,
            unfocusedBorderColor = palette.inputUnfocusedBorder,
            containerColor = palette.inputContainer,
            disabledContainerColor = palette.inputDisabledContainer,
            activeTextColor = palette.inputActiveText,
            inactiveTextColor = palette.inputInactiveText,
        )
    }
}
