/*
 * Reads one byte by delegating to the segment's own unchecked getter.
 */
package segments;

import q50.n_2;

public final class BufferUncheckedReader implements SegmentByteReader {
    @Override
    public byte getUnchecked(n_2 segment, int position) {
        return segment.getUnchecked$kotlinx_io_core(position);
    }
}
