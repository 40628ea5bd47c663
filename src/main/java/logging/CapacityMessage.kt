/*
 * Builds, when invoked, a log message with the backing capacity.
 */
package logging

class CapacityMessage(private val queue: Language) : () -> String {
    override fun invoke(): String =
            "BackPressuredBlockingQueue reached capacity:${queue.backing.capacity}"
}
