/*
 * Builds the text field color set from the color palette provided through a composition local. The
 * colors call runs inside its own replace group. Each call returns a new TextFieldColors built
 * from the palette current at that point of composition.
 */
package app.field;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;

import app.palette.ColorPalette;
import app.palette.ColorSchemeLocal;

public final class TextFieldDefaults
{
    public static final TextFieldDefaults INSTANCE = new TextFieldDefaults();

    public final TextFieldColors colors(Composer composer, int changed)
    {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(143048655);
        if (ComposerKt.isTraceInProgress())
            ComposerKt.traceEventStart(143048655, changed, -1, "com.galvelio.app.client_api.common_ui.field.BILTTextFieldDefaults.colors (InputField.kt:77)");
        // Reads the nearest provided palette, so the result follows theme changes in that subtree.
        ColorPalette palette = (ColorPalette) composerImpl.consume(ColorSchemeLocal.getLocalBILTColorScheme());
        // Six palette colors in order: focused border, unfocused border, container, disabled
        // container, active text and inactive text. The last constructor argument is null.
        TextFieldColors textFieldColors = new TextFieldColors(palette.getInputFocusedBorder_0d7_KjU(), palette.getInputUnfocusedBorder_0d7_KjU(), palette.getInputContainer_0d7_KjU(), palette.getInputDisabledContainer_0d7_KjU(), palette.getInputActiveText_0d7_KjU(), palette.getInputInactiveText_0d7_KjU(), null);
        if (ComposerKt.isTraceInProgress())
            ComposerKt.traceEventEnd();
        // Closes the group opened above, and it must run before returning.
        composerImpl.endReplaceGroup();

        return textFieldColors;
    }
}
