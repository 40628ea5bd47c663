/*
 * Screen event wrapping one accessory; the view model launches AccessoryMarkedCoroutine for it.
 */
package app.accessory3

import app.accessory.Accessory

data class BookMarkAccessory(val accessory: Accessory) : ScreenEvent
