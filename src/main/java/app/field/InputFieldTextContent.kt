/*
 * Draws the text shown in the input's decoration, choosing between a muted placeholder style and
 * the regular style from a derived Boolean. That Boolean comes from a derivedStateOf built over
 * placeholder, hasValueState and valueTextState and remembered across compositions. Multi-line
 * fields with no value also get top padding.
 */
package app.field

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.bottomsheet.SwitchTask
import app.palette.AppColorPalette
import app.theme.Dimens

/**
 * text is the string that gets drawn; placeholder only feeds the derived state.
 */
class InputFieldTextContent(
    val placeholder: String,
    val colors: AppColorPalette,
    val visualTransformationType: Int,
    val text: String,
    val hasValueState: MutableState<Boolean>,
    val valueTextState: MutableState<String>,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Returns before tracing starts when the change flags allow skipping and the composer is
        // skipping.
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        if (isTraceInProgress()) {
            traceEventStart(-1236080429, changed, -1, "com.galvelio.app.client_api.common_ui.field.BILTInputField.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (InputField.kt:279)")
        }
        // Only a change of placeholder rebuilds the derived state; until then, it keeps the state
        // objects it was first built with.
        composer.startReplaceGroup(-1585535856)
        val placeholderChanged = composer.changed(placeholder)
        var rememberedValue = composer.rememberedValue()
        if (placeholderChanged || rememberedValue === Composer.Empty) {
            // derivedStateOf re-evaluates only when a state read inside its calculation changes,
            // and readers recompose only when the resulting Boolean changes.
            rememberedValue = derivedStateOf(SwitchTask(25, placeholder, hasValueState, valueTextState, false))
            composer.updateRememberedValue(rememberedValue)
        }
        @Suppress("UNCHECKED_CAST")
        val showPlaceholderState = rememberedValue as State<Boolean>
        composer.endReplaceGroup()
        val showPlaceholder = showPlaceholderState.value
        val textStyle: TextStyle
        // Each branch has its own group key, so switching between the two styles replaces the
        // group instead of mismatching its slots.
        if (showPlaceholder) {
            composer.startReplaceGroup(-1906649374)
            textStyle = MaterialTheme.getTypography(composer, 0).bodyMedium.copy(
                color = colors.gray400,
                fontWeight = FontWeight.Normal,
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1906360485)
            textStyle = MaterialTheme.getTypography(composer, 0).bodyLarge
            composer.endReplaceGroup()
        }
        // Multi-line fields without a value push the text down below the label
        val modifier = if (visualTransformationType > 1 && !hasValueState.value) {
            // Example: type 2 with hasValueState false gets Dimens.medium top padding; type 1, or
            // any type once a value exists, gets none.
            Modifier.padding(top = Dimens.medium)
        } else {
            Modifier
        }
        // TextOverflow.Ellipsis with maxLines 1 cuts long text to one line ending in an ellipsis.
        Text(text, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Ellipsis, false, 1, 0, null, textStyle, composer, 0, 3120, 55292)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
