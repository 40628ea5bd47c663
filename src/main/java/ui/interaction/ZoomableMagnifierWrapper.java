/*
 * Magnifier wrapper whose update also applies zoom and, when one is given, an explicit magnifier
 * size.
 */
package ui.interaction;

import android.widget.Magnifier;

public final class ZoomableMagnifierWrapper extends MagnifierWrapper {
    public ZoomableMagnifierWrapper(Magnifier magnifier) {
        super(magnifier);
    }

    @Override
    public void update_Wko1d7g(long sourceCenter, long size, float zoom) {
        // A NaN zoom leaves the current zoom unchanged. Masking the sign bits means an unspecified
        // size is still recognised if either half has its sign bit set.
        if (!Float.isNaN(zoom))
            getMagnifier().setZoom(zoom);

        // An unspecified size holds NaN in both halves, ignoring the sign bits
        if ((size & 0x7fffffff7fffffffL) != 9205357640488583168L)
            getMagnifier().show(Float.intBitsToFloat((int) (sourceCenter >> 32)),
                                Float.intBitsToFloat((int) (sourceCenter & 0xffffffffL)),
                    Float.intBitsToFloat((int) (size >> 32)),
                    Float.intBitsToFloat((int) (size & 0xffffffffL)));
        else
            getMagnifier().show(Float.intBitsToFloat((int) (sourceCenter >> 32)),
                                Float.intBitsToFloat((int) (sourceCenter & 0xffffffffL)));
    }
}
