/*
 * Exception wrapping a ConnectionResult; the constructor passes hasResolution() to
 * BrandsViewModel2.checkArgument before storing the result.
 */
package app.playservices.client;

import com.google.android.gms.common.ConnectionResult;

public final class ResolvableException extends Exception
{
    public final ConnectionResult connectionResult;

    public ResolvableException(ConnectionResult connectionResult) {
        BrandsViewModel2.checkArgument(connectionResult.hasResolution(), "ResolvableConnectionException can only be created with a connection result containing a resolution.");
        this.connectionResult = connectionResult;
    }
}
