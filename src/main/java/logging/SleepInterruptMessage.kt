package logging

/**
 * Message that sleepSafe logs when re-setting the interrupted flag throws SecurityException.
 */
object SleepInterruptMessage : () -> String {
    override fun invoke(): String = "Thread was unable to set its own interrupted state"
}
