package ui.interaction;

import android.widget.Magnifier;

import unit.IntSize;

public class MagnifierWrapper implements PlatformMagnifier {
    public final Magnifier magnifier;

    public MagnifierWrapper(Magnifier magnifier) {
        this.magnifier = magnifier;
    }

    public void dismiss() {
        magnifier.dismiss();
    }

    public final Magnifier getMagnifier() {
        return magnifier;
    }

    /**
     * Masking the height keeps its sign extension out of the width half.
     */
    public long getSize_YbymL2g() {
        // Width in the high 32 bits, height in the low 32 bits
        return IntSize.constructor_impl(((long) magnifier.getWidth() << 32) | (magnifier.getHeight() & 0xffffffffL));
    }

    public void updateContent() {
        magnifier.update();
    }

    /**
     * Size and zoom are ignored; only the center is passed to the platform magnifier.
     */
    @Override
    public void update_Wko1d7g(long sourceCenter, long size, float zoom) {
        // The offset packs x and y as float bits in the high and low 32 bits
        magnifier.show(
                Float.intBitsToFloat((int) (sourceCenter >> 32)),
                Float.intBitsToFloat((int) (sourceCenter & 0xffffffffL)));
    }
}
