package logging

/**
 * Message that loggingAfterExecute logs when re-setting the interrupted flag throws
 * SecurityException.
 */
object ThreadInterruptMessage : () -> String {
    override fun invoke(): String = "Thread was unable to set its own interrupted state"
}
