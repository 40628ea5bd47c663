/*
 * Handles messages on the client's looper that report binding outcomes and carry callback proxies
 * for a GeoDataService. A message whose arg1 differs from the client's current connectionCount
 * only releases its proxy. Other messages are routed by what: failures become a ConnectionResult
 * passed to bindingListener and onConnectionFailed, a disconnect moves the client through states 5
 * and 1, and codes 2, 1 and 7 run the proxy's dispatch() when the client's state allows it.
 */
package app.playservices.client;

import android.app.PendingIntent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

import handler.LooperHandler;

import java.util.Objects;

public final class ClientHandler extends LooperHandler
{
    public final GeoDataService client;

    public ClientHandler(GeoDataService geoDataService, Looper looper) {
        super(looper);
        this.client = (GeoDataService) Objects.requireNonNull(geoDataService);
    }

    @Override
    public final void handleMessage(Message message) {
        // Messages left over from an earlier connection only release their callback
        if (this.client.connectionCount.get() != message.arg1) {
            if (message.what == 2 || message.what == 1 || message.what == 7) {
                CallbackProxy callbackProxy = (CallbackProxy) message.obj;
                if (callbackProxy != null) {
                    callbackProxy.unregister();
                }
            }
            return;
        } else if ((message.what == 1 || message.what == 7 || ((message.what == 4 && !this.client.enableLocalFallback()) || message.what == 5)) && !this.client.isConnecting()) {
            CallbackProxy callbackProxy = (CallbackProxy) message.obj;
            if (callbackProxy != null) {
                callbackProxy.unregister();
            }
            return;
        } else if (message.what == 4) {
            this.client.connectionResult = new ConnectionResult(message.arg2);
            // If no retry is possible or one was already attempted, the failure is reported;
            // otherwise the client only moves to state 3.
            if (!this.client.canRetryConnection() || this.client.retryAttempted) {
                ConnectionResult connectionResult = this.client.connectionResult != null ? this.client.connectionResult : new ConnectionResult(8);
                this.client.bindingListener.onReportServiceBinding(connectionResult);
                this.client.onConnectionFailed(connectionResult);
                return;
            }
            this.client.setState(3, null);
            return;
        } else if (message.what == 5) {
            // Reports the result stored by an earlier code 4, or a new result with code 8 if none
            // is stored.
            ConnectionResult connectionResult2 = this.client.connectionResult != null ? this.client.connectionResult : new ConnectionResult(8);
            this.client.bindingListener.onReportServiceBinding(connectionResult2);
            this.client.onConnectionFailed(connectionResult2);
            return;
        } else if (message.what == 3) {
            // obj may carry a PendingIntent, which becomes the result's resolution; any other obj
            // is ignored.
            PendingIntent pendingIntent = message.obj instanceof PendingIntent ? (PendingIntent) message.obj : null;
            ConnectionResult connectionResult3 = new ConnectionResult(message.arg2, pendingIntent);
            this.client.bindingListener.onReportServiceBinding(connectionResult3);
            this.client.onConnectionFailed(connectionResult3);
            return;
        } else if (message.what == 6) {
            // Code 6, posted by ClientServiceConnection on disconnect, sets state 5, passes the
            // cause in arg2 to the callbacks and the client, then calls replaceState(5, 1).
            this.client.setState(5, null);
            if (this.client.connectionCallbacks != null) {
                GeoDataService geoDataService = this.client;
                int i2 = message.arg2;
                geoDataService.connectionCallbacks.onConnectionSuspended(i2);
            }
            this.client.onConnectionSuspended(message.arg2);
            this.client.replaceState(5, 1, null);
            return;
        } else if (message.what != 2 || this.client.isConnected()) {
            // Unknown codes are logged through Log.wtf with a stack trace and nothing is
            // dispatched.
            if (message.what != 2 && message.what != 1 && message.what != 7) {
                int i3 = message.what;
                StringBuilder stringBuilder = new StringBuilder(String.valueOf(i3).length() + 34);
                stringBuilder.append("Don't know how to handle message: ");
                stringBuilder.append(i3);
                Log.wtf("GmsClient", stringBuilder.toString(), new Exception());
                return;
            }
            ((CallbackProxy) message.obj).dispatch();
            return;
        } else {
            // Code 2 while not connected: the proxy is released without delivering its value.
            CallbackProxy callbackProxy = (CallbackProxy) message.obj;
            if (callbackProxy != null) {
                callbackProxy.unregister();
            }
            return;
        }
    }
}
