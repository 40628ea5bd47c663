/*
 * Builds a pixel dimension by checking an int through Pixels.constructor_impl.
 */
package app.ui.size;

public abstract class Dimensions {
    public static final int Dimension(int i) {
        return Pixels.constructor_impl(i);
    }
}
