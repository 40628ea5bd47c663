package request;

/**
 * Lifecycle of a single load request, driven by begin, pause and clear.
 */
public interface Request2 {
    void begin();
    void clear();
    boolean isAnyResourceSet();
    boolean isCleared();
    boolean isComplete();
    boolean isEquivalentTo(Request2 request);
    boolean isRunning();
    void pause();
}
