/*
 * Wraps each pool task: with the factory's strict mode on, it sets a thread policy before running,
 * and any throwable the task raises is passed to the factory's error handler rather than escaping.
 */
package threadpool;

import android.os.StrictMode;

public final class GuardedRunnable implements Runnable {

    public final NamedThreadFactory factory;
    public final Runnable task;

    public GuardedRunnable(NamedThreadFactory factory, Runnable task) {
        this.factory = factory;
        this.task = task;
    }

    @Override
    public void run() {
        // in strict mode, network access on this thread kills the process
        if (factory.strictMode)
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
        try {
            task.run();
        } catch (Throwable t) {
            factory.errorHandler.handle(t);
        }
    }
}
