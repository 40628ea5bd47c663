/*
 * Task method with request code 4 that looks up a ListenerKey in the client's registrations.
 * runRemote removes the entry, while isAvailable, getStatusCode and getFeatures only read it. Each
 * of the four returns early when the key is absent. notifyCompletion is empty, which leaves any
 * result to the task completion source.
 */
package api.internal;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;

import support.Stubs;

public final class FeatureCheckMethod extends TaskApiMethod {
    private final ListenerKey key;

    public FeatureCheckMethod(ListenerKey key, TaskCompletionSource source) {
        super(4, source);
        this.key = key;
    }

    @Override
    public final void runRemote(ClientConnection client) throws RemoteException {
        // With nothing registered under the key, the task completes with false and the stub
        // is skipped. trySetResult leaves an already completed task unchanged.
        if (client.getRegistrations().remove(key) == null) {
            taskCompletionSource.trySetResult(Boolean.FALSE);
            return;
        }
        Stubs.invoke();
    }

    @Override
    public final boolean isAvailable(ClientConnection client) {
        // This check only reads, unlike runRemote, so asking about availability leaves the
        // registration in place.
        if (client.getRegistrations().get(key) == null) {
            return false;
        }
        Stubs.invoke();
        return false;
    }

    @Override
    public final int getStatusCode(ClientConnection client) {
        // A missing key gives -1, which is distinct from the 0 returned when the key is present.
        if (client.getRegistrations().get(key) == null) {
            return -1;
        }
        Stubs.invoke();
        return 0;
    }

    @Override
    public final Feature[] getFeatures(ClientConnection client) {
        if (client.getRegistrations().get(key) == null) {
            return null;
        }
        Stubs.invoke();
        return null;
    }

    @Override
    public final void notifyCompletion(PendingResultRegistry registry, boolean success) { }

}
