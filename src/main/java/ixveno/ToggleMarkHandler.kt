package ixveno

import app.accessory.Accessory
import app.accessory3.BookMarkAccessory
import app.accessory3.IxveNoViewModel

class ToggleMarkHandler(
    private val eventSink: IxveNoViewModel,
    private val onToggle: (Accessory) -> Unit,
) : (Accessory) -> Unit {
    /**
     * The event gets the accessory as received. onToggle then gets a copy with isMarked flipped,
     * such as true to false.
     */
    override fun invoke(p1: Accessory) {
        eventSink.onScreenEvent(BookMarkAccessory(p1))
        onToggle.invoke(p1.copy(isMarked = !p1.isMarked))
    }
}
