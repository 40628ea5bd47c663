/*
 * Timeout error for downloads; ProductErrorMapper maps it to the wrong-file message.
 */
package download.error;

public final class DownloadTimeoutError extends DownloadBaseError {
    public DownloadTimeoutError() {
        super(null);
    }
}
