/*
 * Provides one shared BufferUncheckedReader, created when the class loads, as the reader.
 */
package segments;

public abstract class SegmentReadContext {
    public static final BufferUncheckedReader instance = new BufferUncheckedReader();

    public static final SegmentByteReader getSegmentReadContextImpl() {
        return instance;
    }
}
