/*
 * Cancelled-download error; ProductErrorMapper maps it to the wrong-file message.
 */
package download.error;

public final class DownloadCancelledError extends DownloadBaseError {
    public DownloadCancelledError() {
        super(null);
    }
}
