/*
 * Screen event asking the view model to bookmark the carried accessory.
 */
package app.accessories2

import app.accessory.Accessory
import app.accessory3.ScreenEvent

data class BookMarkAccessory(val accessory: Accessory) : ScreenEvent
