/*
 * Completion listener that removes its pending result from the registry, so a later failPending no
 * longer sees it.
 */
package api.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import api.StatusCompleteListener;

public final class PendingResultRemover implements StatusCompleteListener {
    public final BasePendingResult result;
    public final PendingResultRegistry registry;

    public PendingResultRemover(PendingResultRegistry registry, BasePendingResult result) {
        this.result = result;
        this.registry = registry;
    }

    public void onComplete(Status status) {
        // Removal goes through the synchronized map, and a result that is already gone causes no
        // change.
        this.registry.pendingResults.remove(result);
    }
}
