package logging

/**
 * Message that sleepSafe logs when Thread.sleep rejects a negative duration.
 */
object NegativeSleepMessage : () -> String {
    override fun invoke(): String = "Thread tried to sleep for a negative amount of time"
}
