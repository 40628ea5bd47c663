/*
 * Builds, when invoked, a log message naming the dropped item.
 */
package logging

class DroppedItemMessage(private val item: Any?) : () -> String {
    override fun invoke(): String = "Dropped item in BackPressuredBlockingQueue queue: $item"
}
