package app.accessories2

import app.accessory.Accessory

/**
 * Screen event asking the view model to bookmark this accessory.
 */
data class BookMarkAccessory(val accessory: Accessory) : ScreenEvent
