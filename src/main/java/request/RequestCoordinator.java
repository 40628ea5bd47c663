/*
 * Coordinates a group of requests: gates notifications and image setting, and receives success or
 * failure.
 */
package request;

public interface RequestCoordinator {
    boolean canNotifyCleared(Request request);
    boolean canNotifyStatusChanged(Request request);
    boolean canSetImage(Request request);
    RequestCoordinator getRoot();
    boolean isAnyResourceSet();
    void onRequestFailed(Request request);
    void onRequestSuccess(Request request);
}
