package app.accessory3

/**
 * What the accessories tab's screen sends its view model.
 */
interface ScreenEvent

object ScreenEventObjects {
    /** Sort the list again: bookmarked first, then by name. */
    val sortAccessories: ScreenEvent = object : ScreenEvent {
        override fun toString() = "SortAccessories"
    }
}
