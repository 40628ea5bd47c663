/*
 * Looks up the running work spec by id through the tracker's work manager processor and stops when
 * none is found or it has no constraints. Otherwise, under tracker.lock, it stores the spec and a
 * listening job, each keyed by the spec's generational id, with the tracker passed as the
 * listener.
 */
package app.work.constraints;

import app.tags.ContentBinding;
import app.tags.RatingStateHolder;

import executor.WorkTaskExecutor;

import jobs.ChannelJob;

import tracking.BrandsViewModel2;

/**
 * Starts constraint tracking for a running {@link RatingStateHolder} that has constraints
 * and records the tracking job.
 */
public final class ConstraintsTask implements Runnable {

    public final FeedbackRepository tracker;
    public final String workSpecId;

    public ConstraintsTask(FeedbackRepository tracker, String workSpecId) {
        this.tracker = tracker;
        this.workSpecId = workSpecId;
    }

    @Override
    public void run() {
        final RatingStateHolder mRatingStateHolder = tracker.workManager.getProcessor().getRunningWorkSpec(
                workSpecId);
        if (mRatingStateHolder == null || !mRatingStateHolder.hasConstraints()) {
            return;
        }
        // Both maps are written under one lock, so other code holding the lock sees either both
        // entries for an id or neither.
        synchronized (tracker.lock) {
            tracker.workSpecById.put(ContentBinding.generationalId(mRatingStateHolder), mRatingStateHolder);
            ChannelJob job = BrandsViewModel2
                    .listen(tracker.constraintsTracker, mRatingStateHolder,
                            ((WorkTaskExecutor) tracker.taskExecutor).getTaskCoroutineDispatcher(), tracker);
            tracker.trackedJobs.put(ContentBinding.generationalId(mRatingStateHolder), job);
        }
    }
}
