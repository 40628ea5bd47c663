/*
 * Reads the byte at a given position within a segment.
 */
package segments;

import q50.n_2;

public interface SegmentByteReader {
    byte getUnchecked(n_2 segment, int position);
}
