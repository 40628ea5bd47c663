/*
 * Wraps the given Size2 in a RealSizeResolver and returns it as a SizeResolver.
 */
package app.ui.size;

public abstract class SizeResolvers {
    public static final SizeResolver SizeResolver(Size2 size) {
        return new RealSizeResolver(size);
    }
}
