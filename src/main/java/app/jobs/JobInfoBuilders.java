/*
 * Sets a network request as a job's required network, rejecting a null builder first, then
 * delegating to JobInfoApi.
 */
package app.jobs;

import android.app.job.JobInfo;
import android.net.NetworkRequest;

import app.jobinfoapi.JobInfoApi;

public abstract class JobInfoBuilders {

    public static final void setRequiredNetworkRequest(JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.getClass();
        JobInfoApi.setRequiredNetwork(builder, networkRequest);
    }
}
