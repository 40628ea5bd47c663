package app.field

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color

/**
 * Generates the same input field as the editable input field without editing actions, changing
 * placeholder or any additional labels. This is typically used when we choose a value from a list of
 * options.
 *
 * @param title the label text for the field
 * @param text the string representation
 * @param onRowClick Click action for the field
 * @param modifier the Modifier to be applied to the panel
 * @param errorTitle shows a error title suffix to the label
 * @param label to add the right arrow image in and add an onClick to the row
 * @param active whether the field is active or disabled
 * @param colors applies a custom color based on state
 * @param maxLines sets the maximum number of lines before the text AutoSize happens
 * @param validationResult shows validation status and error message
 * @param validator supplies the validation result of the field, [validationResult] by default
 * @param trailingContent the optional right side image content of the input field
 */
@Suppress("EMPTY_COMPOSABLE_LAMBDA_WARNING")
@Composable
fun BILTClickOnlyField(
    title: String,
    text: String,
    onRowClick: () -> Unit,
    modifier: Modifier = Modifier,
    errorTitle: Boolean = false,
    label: Boolean? = null,
    active: Boolean = true,
    colors: Colors = BILTTextFieldDefaults.colors(),
    maxLines: Int = 1,
    validationResult: ValidationResult = ValidationResult(true, ""),
    validator: () -> ValidationResult = { validationResult },
    trailingContent: @Composable (RowScope.() -> Unit)? = null,
) {
    // Remembered so the same source survives recomposition; clickable gets no indication, so taps
    // show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // IntrinsicSize.Min bounds the Box to the field's height, so the overlay Row's fillMaxHeight
    // matches the field.
    Box(modifier = modifier.height(IntrinsicSize.Min)) {
        // Drawn first with an empty placeholder; the Row below is stacked above it in the Box and
        // gets taps first.
        BILTInputField(
            text = text,
            onValueChange = { },
            label = title,
            modifier = Modifier,
            enabled = active,
            readOnly = true,
            colors = colors,
            maxLines = maxLines,
            validation = validationResult,
            validator = validator,
        )

        Row(
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This transparent Surface takes the width left of the trailing content and handles
            // row taps; when active is false, the clickable is disabled.
            Surface(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(weight = 1f)
                    .clip(
                        MaterialTheme.shapes.extraSmall,
                    )
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        enabled = active,
                        onClick = { onRowClick() },
                    ),
                color = Color.Transparent,
            ) {}
            // Trailing content sits beside the clickable Surface, so taps on it do not call
            // onRowClick.
            if (trailingContent != null) {
                trailingContent()
            }
        }
    }
}
