package threadpool;

import android.os.Process;

/**
 * Sets its priority inside run() because Process.setThreadPriority applies to the calling thread.
 */
public final class PriorityThread extends Thread {
    public PriorityThread(Runnable runnable) {
        super(runnable);
    }

    @Override
    public void run() {
        // one step more favorable than background priority
        Process.setThreadPriority(9);
        super.run();
    }
}
