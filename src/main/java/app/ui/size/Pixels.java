/*
 * Holds a pixel count that must be positive. The static *_impl methods work on the raw int, and
 * the instance methods delegate to them with px.
 */
package app.ui.size;

import errors.FailureReporter;

public final class Pixels implements DimensionValue {
    public final int px;

    public Pixels(int i) {
        this.px = i;
    }

    public static final Pixels box_impl(int i) {
        return new Pixels(i);
    }

    /**
     * A positive value is returned as is; zero or a negative value reports a failure and, if
     * report returns, yields 0, so -5 gives 0.
     */
    public static int constructor_impl(int i) {
        if (i > 0) {
            return i;
        }
        FailureReporter.report("px must be > 0.");
        return 0;
    }

    /**
     * Only another Pixels with the same px is equal; a bare Integer holding the same number is
     * not.
     */
    public static boolean equals_impl(int i, Object obj) {
        if (!(obj instanceof Pixels)) {
            return false;
        }
        return i == ((Pixels) obj).unbox_impl();
    }

    public static int hashCode_impl(int i) {
        return Integer.hashCode(i);
    }

    public static String toString_impl(int i) {
        return a.b_2.n("Pixels(px=", i, ')');
    }

    @Override
    public boolean equals(Object obj) {
        return equals_impl(this.px, obj);
    }

    @Override
    public int hashCode() {
        return hashCode_impl(this.px);
    }

    @Override
    public String toString() {
        return toString_impl(this.px);
    }

    public final int unbox_impl() {
        return this.px;
    }
}
