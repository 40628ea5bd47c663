package request;

/**
 * Parent that decides whether a child request may set its image or notify.
 */
public interface RequestCoordinator {
    boolean canNotifyCleared(Request2 request);
    boolean canNotifyStatusChanged(Request2 request);
    boolean canSetImage(Request2 request);
    RequestCoordinator getRoot();
    boolean isAnyResourceSet();
    void onRequestFailed(Request2 request);
    void onRequestSuccess(Request2 request);
}
