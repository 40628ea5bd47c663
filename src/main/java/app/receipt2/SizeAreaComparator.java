/*
 * Orders camera sizes by pixel area, smallest first. Widening to long avoids int overflow, and
 * signum keeps results to -1, 0 or 1; for example, 1920x1080 against 1280x720 gives 1.
 */
package app.receipt2;

import android.util.Size;

import java.util.Comparator;

public final class SizeAreaComparator implements Comparator<Size> {
    @Override
    public int compare(Size size1, Size size2) {
        size1.getClass();
        size2.getClass();
        return Long.signum((((long) size1.getWidth() * (long) size1.getHeight()) - ((long) size2.getWidth() * (long) size2.getHeight())));
    }
}
