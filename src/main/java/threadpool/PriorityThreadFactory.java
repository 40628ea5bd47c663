/*
 * Creates each thread as a PriorityThread, which sets its Android priority to 9 when it starts.
 */
package threadpool;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        return new PriorityThread(runnable);
    }
}
