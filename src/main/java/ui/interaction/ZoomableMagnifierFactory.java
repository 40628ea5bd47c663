/*
 * Builds magnifiers whose zoom can change later, using the Magnifier builder. Size, corner radius
 * and elevation are converted to pixels through the density, and a builder setting is applied only
 * when its value is specified. The result is wrapped in a ZoomableMagnifierWrapper.
 */
package ui.interaction;

import android.view.View;
import android.widget.Magnifier;

import math.Rounding;
import unit.Density;

public final class ZoomableMagnifierFactory implements PlatformMagnifierFactory {
    public static final ZoomableMagnifierFactory INSTANCE = new ZoomableMagnifierFactory();

    @Override
    public ZoomableMagnifierWrapper create_nHHXs2Y(
            View view,
            boolean useTextDefault,
            long size,
            float cornerRadius,
            float elevation,
            boolean clippingEnabled,
            Density density,
            float initialZoom) {

        // When the text default is requested, every other argument is ignored and a plain
        // Magnifier for the view is used.
        if (useTextDefault) return new ZoomableMagnifierWrapper(new Magnifier(view));
        // Each half of the converted size is later rounded to whole pixels, for example 120.6
        // becomes 121.
        long finalSize = density.toSize_XkaWNTQ(size);
        float finalCornerRadius = density.toPx_0680j_4(cornerRadius);
        float finalElevation = density.toPx_0680j_4(elevation);
        Magnifier.Builder builder = new Magnifier
                .Builder(view);
        // An unspecified size holds NaN in both halves
        if (finalSize != 9205357640488583168L)
            builder
                    .setSize(Rounding.roundToInt(Float.intBitsToFloat((int) (finalSize >> 32))),
                            Rounding.roundToInt(Float.intBitsToFloat((int) (finalSize & 0xffffffffL))));
        if (!Float.isNaN(finalCornerRadius))
            builder.setCornerRadius(finalCornerRadius);
        if (!Float.isNaN(finalElevation))
            builder.setElevation(finalElevation);
        if (!Float.isNaN(initialZoom))
            builder.setInitialZoom(initialZoom);
        // Clipping is always set, since a boolean has no unspecified value.
        builder.setClippingEnabled(clippingEnabled);

        return new ZoomableMagnifierWrapper(builder.build());
    }

    @Override
    public boolean getCanUpdateZoom() {
        // Returns true because ZoomableMagnifierWrapper applies the zoom on every update.
        return true;
    }
}
