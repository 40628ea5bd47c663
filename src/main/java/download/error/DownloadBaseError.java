package download.error;

import androidx.annotation.Nullable;

/**
 * Common parent of the download failures that ProductErrorMapper maps to the wrong-file text.
 */
public abstract class DownloadBaseError extends Exception
{

    public DownloadBaseError( @Nullable String message )
    {
        super(message);
    }

}
