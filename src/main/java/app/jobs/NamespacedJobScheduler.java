/*
 * Turns a JobScheduler into its namespaced form through SchedulerApi via a shared instance,
 * failing with NullPointerException if either the input or the returned scheduler is null.
 */
package app.jobs;

import android.app.job.JobScheduler;

import app.schedulerapi.SchedulerApi;

public final class NamespacedJobScheduler {
    public static final NamespacedJobScheduler INSTANCE = new NamespacedJobScheduler();

    public final JobScheduler forNamespace(JobScheduler scheduler) {
        scheduler.getClass();
        JobScheduler namespacedScheduler = SchedulerApi.forNamespace(scheduler);
        namespacedScheduler.getClass();
        return namespacedScheduler;
    }
}
