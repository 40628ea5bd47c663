/*
 * Aborted-download error; ProductErrorMapper maps it to the wrong-file message.
 */
package download.error;

public final class DownloadAbortedError extends DownloadBaseError {
    public DownloadAbortedError() {
        super(null);
    }
}
