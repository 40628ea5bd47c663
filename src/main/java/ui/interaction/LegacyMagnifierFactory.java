/*
 * Creates plain platform magnifiers from the view alone, ignoring size, corner radius, elevation,
 * clipping, density and zoom.
 */
package ui.interaction;

import android.view.View;
import android.widget.Magnifier;

import unit.Density;

public final class LegacyMagnifierFactory implements PlatformMagnifierFactory {
    public static final LegacyMagnifierFactory INSTANCE = new LegacyMagnifierFactory();

    @Override
    public MagnifierWrapper create_nHHXs2Y(
            View view,
            boolean useTextDefault,
            long size,
            float cornerRadius,
            float elevation,
            boolean clippingEnabled,
            Density density,
            float initialZoom) {
        return new MagnifierWrapper(new Magnifier(view));
    }

    @Override
    public boolean getCanUpdateZoom() {
        // Returns false, which matches MagnifierWrapper's update: it shows at the source center
        // and ignores zoom and size.
        return false;
    }
}
