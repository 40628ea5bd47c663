/*
 * Sends a BookMarkAccessory event to the view model, then gives onToggle a copy with isMarked
 * flipped.
 */
package ixveno

import app.accessory.Accessory
import app.accessory3.BookMarkAccessory
import app.accessory3.IxveNoViewModel

class ToggleMarkHandler(
    private val eventSink: IxveNoViewModel,
    private val onToggle: (Accessory) -> Unit,
) : (Accessory) -> Unit {
    override fun invoke(accessory: Accessory) {
        eventSink.onScreenEvent(BookMarkAccessory(accessory))
        // For example, a marked accessory reaches onToggle as unmarked.
        onToggle.invoke(accessory.copy(isMarked = !accessory.isMarked))
    }
}
