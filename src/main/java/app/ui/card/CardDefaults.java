package app.ui.card;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class CardDefaults {
    public static final CardDefaults INSTANCE = new CardDefaults();

    /**
     * Reads the theme's background color, so call this only during composition. The start and end
     * replace-group calls must stay paired on every path.
     */
    public final CardColors colors(Composer composer, int $changed) {
        composer.startReplaceGroup(1695312111);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1695312111, $changed, -1, "com.galvelio.app.client_api.common_ui.bilt_card.BILTCardDefaults.colors (BILTCard.kt:36)");
        }
        CardColors cardColors = new CardColors(MaterialTheme.INSTANCE.getColorScheme(composer, 0).getBackground_0d7_KjU(), null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return cardColors;
    }
}
