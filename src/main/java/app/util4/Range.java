/*
 * Immutable pair of int bounds with value equality. start and end are stored as given, with no
 * check that start is below end.
 */
package app.util4;

public final class Range {
    public final int start;
    public final int end;

    public Range(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public String toString() {
        return "Range(start=" + this.start + ", end=" + this.end + ")";
    }

    public int hashCode() {
        // Combines both fields, so Range(1, 2) hashes to 1 * 31 + 2 = 33, which keeps hashing
        // consistent with equals.
        int result = Integer.hashCode(this.start);
        return (result * 31) + Integer.hashCode(this.end);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Range)) {
            return false;
        }
        Range range = (Range) obj;
        if (this.start != range.start) {
            return false;
        }
        return this.end == range.end;
    }
}
