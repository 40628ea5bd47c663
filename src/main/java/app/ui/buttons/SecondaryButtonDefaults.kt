/*
 * Builds the default secondary button colours and label style from the current theme. Each colour
 * maps one to one from the scheme supplied through LocalBILTColorScheme, and the label uses
 * Material's labelLarge style in bold. Both functions read composition locals, so they can only be
 * called during composition.
 */
package app.ui.buttons

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.theme.LocalBILTColorScheme

object SecondaryButtonDefaults {
    @Composable
    public fun colors(): SecondaryButtonColors {
        return LocalBILTColorScheme.current.let {
            SecondaryButtonColors(
                baseButtonColor = it.secondaryButton,
                baseButtonBorderColor = it.secondaryButtonBorder,
                baseContentColor = it.secondaryButtonContent,
                pressedBorderColor = it.secondaryButtonPressedBorder,
                disabledBorderColor = it.secondaryButtonDisabledBorder,
                disabledContentColor = it.secondaryButtonDisabledContent,
                hoveredBorderColor = it.secondaryButtonHoverBorder
            )
        }
    }

    @Composable
    public fun textStyle(): SecondaryButtonTextStyle {
        return SecondaryButtonTextStyle(
            style = MaterialTheme.typography.labelLarge.copy(
                fontWeight = FontWeight.Bold
            ),
        )
    }
}
