/*
 * Abstract task call carrying required features, an auto-resolve flag and a request code.
 * Subclasses complete the given TaskCompletionSource in doExecute.
 */
package api.internal;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api.AnyClient;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskApiCall {
  public final Feature[] features;
  public final boolean autoResolveMissingFeatures;
  public final int requestCode;

  public TaskApiCall(Feature[] features, boolean autoResolveMissingFeatures, int requestCode) {
    this.features = features;
    // Auto-resolve is kept only when there is a feature array: null features with the flag true
    // give false.
    this.autoResolveMissingFeatures = autoResolveMissingFeatures && features != null;
    this.requestCode = requestCode;
  }

  /**
   * Builders start with auto-resolve enabled, so callers must turn it off explicitly.
   */
  public static <A extends AnyClient, ResultT> TaskApiCallBuilder builder() {
    TaskApiCallBuilder builder = new TaskApiCallBuilder();
    builder.setAutoResolveMissingFeatures(true);
    return builder;
  }

  public abstract void doExecute(AnyClient client, TaskCompletionSource source)
      throws RemoteException;

  public final Feature[] getFeatures() {
    return features;
  }

  public boolean shouldAutoResolveMissingFeatures() {
    return autoResolveMissingFeatures;
  }

  public final int getRequestCode() {
    return requestCode;
  }
}
