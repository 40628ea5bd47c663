/*
 * Turns download and network failures into user-facing string resources. createExceptionMessage
 * logs each throwable and resolves its text through the AppSession, which must also be an
 * AndroidResourceProvider for the casts to succeed. getExceptionTitle picks the matching title
 * resource id. getDefaultDownloadErrorState packages the no-connection text and title into a
 * DownloadError.
 */
package download.error;

import androidx.annotation.NonNull;

import app.crashreport.BiltLogger;
import app.crashreport.BiltLoggers;
import app.download5.DownloadError;
import brands.AndroidResourceProvider;
import brands.AppSession;

import com.galvelio.mobile.R;

import java.net.ConnectException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public final class ProductErrorMapper implements DownloadConfig
{

    public final AppSession context;

    public ProductErrorMapper( @NonNull AppSession context ) {
        super();
        this.context = context;
    }
    
    @NonNull
    public String createExceptionMessage( @NonNull Throwable exception)
    {
        ((BiltLogger) BiltLoggers.getBiltLogger()).e(exception);

        AppSession context = this.context;

        // The five DownloadBaseError subclasses all get the wrong-file message, the same text as
        // any unrecognized throwable.
        if (!(exception instanceof DownloadAbortedError) &&
                !(exception instanceof DownloadTimeoutError) &&
                !(exception instanceof DownloadInterruptedError) &&
                !(exception instanceof DownloadStorageError) &&
                !(exception instanceof DownloadCancelledError)) {

            if (exception instanceof HttpException) {
                return ((AndroidResourceProvider) context).getString(R.string.common_product_not_available_error_message);
            } else if (!(exception instanceof UnknownHostException) && !(exception instanceof ConnectException)) {
                return ((AndroidResourceProvider) context).getString(R.string.common_wrong_file_error_message);
            } else {
                return this.getProductNotConnectionMessage();
            }
            
        } else {
            return ((AndroidResourceProvider) context).getString(R.string.common_wrong_file_error_message);
        }
    }

    public int getExceptionTitle(@NonNull Throwable exception)
    {
        // An HttpException gets the generic title here, even though its message is the
        // product-not-available text.
        return exception instanceof UnknownHostException || exception instanceof ConnectException
                ? R.string.common_no_connection_error_title
                : R.string.common_error_title;
    }

    public int getProductNotConnectionTitle()
    {
        return R.string.common_no_connection_error_title;
    }

    @NonNull
    public String getProductNotConnectionMessage()
    {
        return ((AndroidResourceProvider) this.context).getString(R.string.common_no_connection_error_message);
    }

    /**
     * Always uses the no-connection message and title, whatever id is given; the id is only
     * carried into the DownloadError.
     */
    public DownloadError getDefaultDownloadErrorState(int id)
    {
        return new DownloadError(
                id,
                getProductNotConnectionMessage(),
                R.string.common_no_connection_error_title
        );
    }

}
