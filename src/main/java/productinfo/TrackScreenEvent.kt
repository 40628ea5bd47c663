/*
 * An event that wraps a screen event name and prints it with an OnTrackScreen label.
 */
package productinfo

data class TrackScreenEvent(val event: String) : ProductInfoEvent {
    override fun toString(): String = "OnTrackScreen(event=$event)"
}
