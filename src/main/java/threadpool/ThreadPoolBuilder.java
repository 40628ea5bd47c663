/*
 * Gathers a name and thread count through chained setters; build then wraps a ThreadPoolExecutor
 * that queues tasks in a PriorityBlockingQueue and gets threads from a NamedThreadFactory.
 */
package threadpool;

import android.text.TextUtils;

import util.Console;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPoolBuilder {

    public final PriorityThreadFactory threadFactory = new PriorityThreadFactory();
    public int corePoolSize;
    public int maxPoolSize;
    public String name;
    public final boolean strictMode;

    public ThreadPoolBuilder(boolean strictMode) {
        this.strictMode = strictMode;
    }

    public ThreadPool build() {
        // A null or empty name is reported and build returns null, so setName must be called
        // first.
        if (!TextUtils.isEmpty(name)) {
            return new ThreadPool(
                    new ThreadPoolExecutor(corePoolSize, maxPoolSize, 0, TimeUnit.MILLISECONDS, new PriorityBlockingQueue<Runnable>(), new NamedThreadFactory(threadFactory, name, strictMode))
            );
        } else Console.report(name, "Name must be non-null and non-empty, but given: ");
        return null;
    }

    public ThreadPoolBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public ThreadPoolBuilder setThreadCount(int count) {
        // Core and maximum sizes are equal, so setThreadCount(4) gives a fixed pool of four
        // threads; a count of 0 or less makes the executor constructor throw in build.
        this.corePoolSize = count;
        this.maxPoolSize = count;
        return this;
    }
}
