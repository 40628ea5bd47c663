/*
 * Builds, when invoked, a log message naming the dropped scheduled task.
 */
package logging

class DroppedScheduledTaskMessage(private val task: Runnable) : () -> String {
    override fun invoke(): String = "Dropped scheduled item in LoggingScheduledThreadPoolExecutor queue: $task"
}
