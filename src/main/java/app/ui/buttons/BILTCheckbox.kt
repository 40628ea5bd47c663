/*
 * Puts Material's Checkbox in a Row with the caller's content after it. The checked and unchecked
 * colours come from the palette in LocalBILTColorScheme rather than from MaterialTheme.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.LocalBILTColorScheme

/** The app's checkbox: a Material checkbox in the app's colours, followed by its label content. */
@Composable
fun BILTCheckbox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    alignment: Alignment.Vertical = Alignment.CenterVertically,
    content: @Composable RowScope.() -> Unit = {},
) {
    val colors = LocalBILTColorScheme.current
    Row(modifier, verticalAlignment = alignment) {
        // A null onCheckedChange is passed through unchanged and makes the box itself not
        // clickable.
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            enabled = enabled,
            colors = CheckboxDefaults.colors(checkedColor = colors.primary, uncheckedColor = colors.inputUnfocusedBorder),
        )
        // content runs in RowScope after the box, so a label can use Row modifiers such as weight.
        content()
    }
}
