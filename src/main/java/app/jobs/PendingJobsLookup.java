/*
 * Returns every job pending in the given JobScheduler through a shared instance, turning a null
 * scheduler or a null list into an immediate NullPointerException.
 */
package app.jobs;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;

import java.util.List;

public final class PendingJobsLookup {
    public static final PendingJobsLookup INSTANCE = new PendingJobsLookup();

    public final List<JobInfo> getAllPendingJobs(JobScheduler scheduler) {
        scheduler.getClass();
        List<JobInfo> allPendingJobs = scheduler.getAllPendingJobs();
        allPendingJobs.getClass();
        return allPendingJobs;
    }
}
