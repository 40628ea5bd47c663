package app.bottomsheet;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;

public final class BottomSheetDefaults {

    public static final BottomSheetDefaults instance;
            
    static {
        BottomSheetDefaults bottomSheetDefaults = new BottomSheetDefaults();
        instance = bottomSheetDefaults;
    }
    
    public final CornerRadius cornerRadius() {
        return new CornerRadius(0.0f, 0.0f, 3, null);
    }

    /**
     * The start and end replace-group calls must stay paired on every path, or the composer's
     * group stack is left unbalanced.
     */
    public final Colors colors(Composer composer, int i) {
        ((ComposerImpl) composer).startReplaceGroup(-1574025231);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    -1574025231,
                    i,
                    -1,
                    "com.galvelio.app.client_api.mobile.mobile_ui.bottom_sheet.BILTBottomSheetDefaults.colors (BILTBottomSheet.kt:75)");
        }
        // Background comes from the current MaterialTheme, so the colour follows the active theme.
        Colors colors = new Colors(MaterialTheme.INSTANCE.getColorScheme(composer, 0).getBackground_0d7_KjU(), null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ((ComposerImpl) composer).endReplaceGroup();
        return colors;
    }
}
