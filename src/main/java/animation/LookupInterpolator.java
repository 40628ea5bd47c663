/*
 * Maps an animation fraction through an evenly spaced lookup table, clamping the result at 0 and
 * 1.
 */
package animation;

import android.view.animation.Interpolator;

import util.BooleanHashUtils;

public abstract class LookupInterpolator implements Interpolator {
    public final float[] table;
    public final float step;

    public LookupInterpolator(float[] values) {
        this.table = values;
        // Spacing between entries, for example 0.25 for 5 entries. The table needs at least two
        // entries.
        this.step = 1.0f / (values.length - 1);
    }

    @Override
    public float getInterpolation(float f) {
        if (f >= 1.0f) {
            return 1.0f;
        }
        if (f <= 0.0f) {
            return 0.0f;
        }
        float[] table = this.table;
        // Example: with 5 entries and f 0.6, the index is 2 and the local fraction is 0.4. The min
        // keeps index+1 in range.
        int min = Math.min((int) ((table.length - 1) * f), table.length - 2);
        float step = this.step;
        float start = table[min];
        // Interpolate between the two table entries that surround f.
        return BooleanHashUtils.lerp(table[min + 1], start, (f - min * step) / step, start);
    }
}
