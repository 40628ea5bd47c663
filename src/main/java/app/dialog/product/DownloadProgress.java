/*
 * Immutable pair of a progress value and its total, compared by value so that equal readings count
 * as the same progress. The view model builds it from the onProgress callback.
 */
package app.dialog.product;

public final class DownloadProgress {

    public final long total;

    public final long value;

    public DownloadProgress(long value, long total) {
        super();
        this.value = value;
        this.total = total;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DownloadProgress)) {
            return false;
        }
        DownloadProgress progress = (DownloadProgress) other;
        if (this.value != progress.value) {
            return false;
        }
        return this.total == progress.total;
    }

    public final long getTotal() {
        return this.total;
    }

    public final long getValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        // Computes 31 * hash(value) + hash(total), so objects that are equal under equals get
        // equal hashes; for example, value 1 and total 2 give 31 + 2 = 33.
        return Long.hashCode(this.total) + Long.hashCode(this.value) * 0x1F;
    }

    @Override
    public String toString() {
        return "DownloadProgress(value=" + this.value + ", total=" + this.total + ")";
    }
}
