/*
 * Storage error for downloads; ProductErrorMapper maps it to the wrong-file message.
 */
package download.error;

public final class DownloadStorageError extends DownloadBaseError
{

    public DownloadStorageError()
    {
        super(null);
    }

}
