/*
 * Abstract request tagged with a request code. Subclasses run it against a ClientConnection,
 * report completion to a PendingResultRegistry, and record failure as either a Status or an
 * Exception.
 */
package api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class ApiMethod {
  public final int requestCode;

  public abstract void executeOnClient(ClientConnection client) throws DeadObjectException;
  public abstract void notifyCompletion(PendingResultRegistry registry, boolean success);

  public ApiMethod(int requestCode) {
    this.requestCode = requestCode;
  }

  /**
   * Example: a DeadObjectException with no message gives status code 19 and the text
   * "DeadObjectException: null".
   */
  public static Status createStatusFromException(RemoteException e) {
    return new Status(19, e.getClass().getSimpleName() + ": " + e.getLocalizedMessage());
  }

  public abstract void setFailedResult(Status status);

  public abstract void setFailedException(Exception exception);
}
