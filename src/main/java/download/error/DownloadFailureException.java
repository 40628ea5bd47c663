/*
 * Checked exception that carries only the supplied message, with no cause.
 */
package download.error;

import androidx.annotation.NonNull;

public final class DownloadFailureException extends Exception
{

    public DownloadFailureException( @NonNull String message )
    {
        super(message);
    }

}
