/*
 * Tracks outstanding pending results and tasks, each with a Boolean flag, and fails them in bulk.
 * Remover listeners delete entries as they complete. Weak keys let abandoned entries disappear
 * once they are collected.
 */
package api.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class PendingResultRegistry {

  public final Map pendingResults =
      Collections.synchronizedMap(new WeakHashMap());
  public final Map pendingTasks =
      Collections.synchronizedMap(new WeakHashMap());

  public PendingResultRegistry() { }

  /** If {@code force} is false, only entries whose flag is true are failed. */
  public final void failPending(boolean force, Status status) {
    // Each map is copied under its own lock, since iterating a synchronized map needs that lock.
    // Failing works on the copies, so completion callbacks that remove entries cannot disturb the
    // loops.
    Map pendingResultsCopy;
    synchronized (pendingResults) {
      pendingResultsCopy = new HashMap(pendingResults);
    }
    Map pendingTasksCopy;
    synchronized (pendingTasks) {
      pendingTasksCopy = new HashMap(pendingTasks);
    }
    for (Map.Entry entry : (Set<Map.Entry>) pendingResultsCopy.entrySet()) {
      if (force || (Boolean) entry.getValue()) {
        ((BasePendingResult) entry.getKey()).forceFailureUnlessReady(status);
      }
    }
    for (Map.Entry entry : (Set<Map.Entry>) pendingTasksCopy.entrySet()) {
      if (force || (Boolean) entry.getValue()) {
        ((TaskCompletionSource) entry.getKey()).trySetException(new ApiException(status));
      }
    }
  }

  /**
   * Example: with entries {r1: true, r2: false}, only r1 is failed, using
   * ClientHub.DEFAULT_STATUS.
   */
  public final void failAll() {
    failPending(false, ClientHub.DEFAULT_STATUS);
  }
}
