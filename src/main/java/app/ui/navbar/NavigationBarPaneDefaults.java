package app.ui.navbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;

import app.screen.DeviceOrientationKt;

import units.DpValue;

public final class NavigationBarPaneDefaults {
    public static final NavigationBarPaneDefaults INSTANCE = new NavigationBarPaneDefaults();


    public final NavigationPanelHeight height(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // This group must be closed by endReplaceGroup before returning, and the trace start uses
        // the same key.
        composerImpl.startReplaceGroup(-940779575);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-940779575, i, -1, "com.example.app.client_api.common_ui.product_details.bottom_navigation_bar.NavigationBarPaneDefaults.height (NavigationBarPane.kt:32)");
        }

        // The height is 80 in landscape and 70 otherwise, passed through DpValue.constructor_impl.
        NavigationPanelHeight navigationPanelHeight = new NavigationPanelHeight(DpValue.constructor_impl(DeviceOrientationKt.isLandscape(composerImpl, 0) ? 80 : 70), null);
        // The trace end is paired with the start only while a trace is in progress.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composerImpl.endReplaceGroup();
        return navigationPanelHeight;
    }
}
