/*
 * Makes pool threads by wrapping each runnable in a GuardedRunnable, creating the thread through a
 * PriorityThreadFactory and naming it from the pool name and a counter. GuardedRunnable reads
 * strictMode and errorHandler back from this factory.
 */
package threadpool;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {

    public final PriorityThreadFactory factory;
    public final String name;
    public final DefaultErrorHandler errorHandler;
    public final boolean strictMode;
    public final AtomicInteger threadCounter = new AtomicInteger();

    public NamedThreadFactory(PriorityThreadFactory factory, String name, boolean strictMode) {
        this.factory = factory;
        this.name = name;
        this.errorHandler = ErrorHandler.DEFAULT_HANDLER;
        this.strictMode = strictMode;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        GuardedRunnable guardedRunnable = new GuardedRunnable(this, runnable);
        Thread result = factory.newThread(guardedRunnable);
        // The counter starts at 0, so with pool name "disk" the first threads are
        // glide-disk-thread-0 and glide-disk-thread-1.
        result.setName("glide-" + name + "-thread-" + threadCounter.getAndIncrement());
        return result;
    }
}
