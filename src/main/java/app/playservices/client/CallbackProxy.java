/*
 * Base for one-shot callback holders that a GeoDataService tracks in its callbackProxies
 * collection. dispatch() hands the held value to the subclass's deliver(), marks the proxy used
 * and removes it from the client. A second dispatch only logs a warning, and after clear() or
 * unregister() a dispatch delivers nothing because the value is null.
 */
package app.playservices.client;

import android.util.Log;

import java.util.Objects;

public abstract class CallbackProxy
{
    public final GeoDataService client;
    public Object value;
    public boolean used;

    public CallbackProxy(GeoDataService geoDataService, Object obj) {
        this.client = (GeoDataService) Objects.requireNonNull(geoDataService);
        this.value = obj;
        this.used = false;
    }

    public abstract void deliver(Object obj);

    /**
     * The value is read under the lock but delivered outside it, so deliver() runs without holding
     * this proxy's monitor.
     */
    public final void dispatch() {
        Object obj;
        synchronized (this) {
            obj = this.value;
            if (this.used) {
                String valueOf = String.valueOf(this);
                StringBuilder stringBuilder = new StringBuilder(valueOf.length() + 47);
                stringBuilder.append("Callback proxy ");
                stringBuilder.append(valueOf);
                stringBuilder.append(" being reused. This is not safe.");
                Log.w("GmsClient", stringBuilder.toString());
            }
        }
        if (obj != null) {
            deliver(obj);
        }
        synchronized (this) {
            this.used = true;
        }
        // unregister() also clears the value, so a repeated dispatch logs the warning but skips
        // deliver().
        unregister();
    }

    public final void unregister() {
        clear();
        GeoDataService geoDataService = this.client;
        synchronized (geoDataService.callbackProxies) {
            geoDataService.callbackProxies.remove(this);
        }
    }

    public final void clear() {
        synchronized (this) {
            this.value = null;
        }
    }
}
