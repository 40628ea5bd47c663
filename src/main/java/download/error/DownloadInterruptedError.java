/*
 * Interrupted-download error; ProductErrorMapper maps it to the wrong-file message.
 */
package download.error;

public final class DownloadInterruptedError extends DownloadBaseError {
    public DownloadInterruptedError() {
        super(null);
    }
}
