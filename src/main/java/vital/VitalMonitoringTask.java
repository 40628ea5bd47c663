/*
 * Periodic vital sampler. Each run checks the "rum" feature context and reads a value only while
 * its view type is FOREGROUND. Any non-null reading goes to the listener, and then the task hands
 * itself back to the executor through ScheduleUtils.scheduleSafe. One submission therefore keeps
 * it running, whether or not it samples.
 */
package vital;

import androidx.annotation.NonNull;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.time.StateMapper;
import app.time.StateMappers;
import rum.ViewType;
import scheduling.ScheduleUtils;
import writecontext.SdkCore;

public final class VitalMonitoringTask implements Runnable {

    @NonNull
    public final SdkCore sdkCore;
    @NonNull
    public final VitalDataReader reader;
    @NonNull
    public final SampleListener listener;
    @NonNull
    public final ScheduledExecutorService executor;
    /**
     * Delay in milliseconds passed to each rescheduling.
     */
    public final long intervalMs;

    public VitalMonitoringTask( @NonNull SdkCore sdkCore,
                                @NonNull VitalDataReader reader,
                                @NonNull SampleListener listener,
                                @NonNull ScheduledExecutorService executor,
                                long intervalMs ) {
        super();
        this.sdkCore = sdkCore;
        this.reader = reader;
        this.listener = listener;
        this.executor = executor;
        this.intervalMs = intervalMs;
    }

    @Override
    public void run() {

        Double sample;

        final StateMapper viewMapper = StateMappers.mapper;

        // Only sample while the tracked view is in the foreground
        if( viewMapper.fromFeatureContext(sdkCore.getFeatureContext("rum")).getViewType()
                == ViewType.FOREGROUND ) {

            sample = reader.readVitalData();

            // A null reading means there is no value this round, and it is not forwarded.
            if( sample != null ) {
                listener.onNewSample(sample.doubleValue());
            }

        }

        // Reschedules on every run, including background ones, so polling continues at the same
        // interval and sampling resumes as soon as the view is back in the foreground.
        ScheduleUtils.scheduleSafe(executor,
                "Vitals monitoring",
                intervalMs,
                TimeUnit.MILLISECONDS,
                sdkCore.getInternalLogger(),
                this);

    }

}
