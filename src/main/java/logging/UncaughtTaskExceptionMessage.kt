package logging

/**
 * Message that loggingAfterExecute logs with a failed task's throwable as an error.
 */
object UncaughtTaskExceptionMessage : () -> String {
    override fun invoke(): String = "Uncaught exception during the task execution"
}
