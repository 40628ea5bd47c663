/*
 * Shows a checkbox label's annotated text in the medium label style, in the palette's soft black
 * at normal weight.
 */
package registration.form

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import app.theme.AppColorPalette

/**
 * Label text shown next to a registration checkbox.
 */
@Composable
internal fun RegistrationCheckboxLabel(text: AnnotatedString, colors: AppColorPalette) {
    // The copied labelMedium style changes only color and weight; spans inside the annotated text
    // still override it.
    Text(
        text = text,
        style = MaterialTheme.typography.labelMedium.copy(
            color = colors.softBlack,
            fontWeight = FontWeight.Normal,
        )
    )
}
