/*
 * Task listener that deletes its TaskCompletionSource from the registry's pending tasks once the
 * task completes.
 */
package api.internal;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskCompletionRemover implements OnCompleteListener {
    public final TaskCompletionSource task;
    public final PendingResultRegistry registry;

    public TaskCompletionRemover(PendingResultRegistry registry, TaskCompletionSource task) {
        this.task = task;
        this.registry = registry;
    }

    @Override
    public void onComplete(Task task) {
        // The parameter shadows the field, so this.task is needed to remove the stored source
        // rather than the completed Task.
        this.registry.pendingTasks.remove(this.task);
    }
}
