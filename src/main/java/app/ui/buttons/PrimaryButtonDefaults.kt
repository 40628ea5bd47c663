/*
 * Supplies the theme-based defaults that BILTPrimaryButton uses for its parameters. Colours and
 * text style read composition locals, so they only work during composition, while elevation is a
 * plain constructor call that works anywhere.
 */
package app.ui.buttons

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.theme.LocalBILTColorScheme

object PrimaryButtonDefaults {
    @Composable
    public fun colors(): PrimaryButtonColors {
        // Reads the scheme from the nearest provider, so a button inside a nested provider picks
        // up that scheme's colours.
        return LocalBILTColorScheme.current.let {
            PrimaryButtonColors(
                baseButtonColor = it.primaryButton,
                pressedColor = it.primaryButtonPressed,
                disabledColor = it.primaryButtonDisabled,
                contentColor = it.primaryButtonContent,
                hoveredColor = it.primaryButtonHover
            )
        }
    }

    public fun elevation(): ButtonElevation {
        return ButtonElevation()
    }

    @Composable
    public fun textStyle(): PrimaryButtonTextStyle {
        return PrimaryButtonTextStyle(
            style = MaterialTheme.typography.labelLarge.copy(
                fontWeight = FontWeight.Bold
            )
        )
    }
}
