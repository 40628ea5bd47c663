/*
 * Receives bind and unbind callbacks for one connection of a GeoDataService, identified by
 * connectionId. On connect it installs a service broker under serviceBrokerLock and then calls
 * onServiceBound. On disconnect it clears the broker and posts code 6 to the client's handler,
 * where ClientHandler ignores the message if connectionId no longer matches connectionCount.
 */
package app.playservices.client;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

import java.util.Objects;

public final class ClientServiceConnection implements ServiceConnection
{
    public final GeoDataService client;
    public final int connectionId;

    public ClientServiceConnection(GeoDataService geoDataService, int i) {
        this.client = (GeoDataService) Objects.requireNonNull(geoDataService);
        this.connectionId = i;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // A null binder is reported through onNullBinding and no broker is created.
        if (iBinder == null) {
            this.client.onNullBinding();
            return;
        }
        synchronized (this.client.serviceBrokerLock) {
            GeoDataService geoDataService = this.client;
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            // Use the local broker when the binder lives in this process
            geoDataService.serviceBroker = queryLocalInterface != null && queryLocalInterface instanceof ServiceBrokerProxy
                    ? (ServiceBrokerProxy) queryLocalInterface
                    : new ServiceBrokerProxy(iBinder);
        }
        // Called after the lock is released, tagged with this connection's id so the client can
        // tell it apart from earlier connections.
        this.client.onServiceBound(0, null, this.connectionId);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (this.client.serviceBrokerLock) {
            this.client.serviceBroker = null;
        }
        Handler handler = this.client.handler;
        // arg1 carries the connection id that ClientHandler compares, and arg2 value 1 is passed
        // on as the suspension cause.
        handler.sendMessage(handler.obtainMessage(6, this.connectionId, 1));
    }
}
