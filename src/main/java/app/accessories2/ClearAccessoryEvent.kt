package app.accessories2

import app.accessory3.ScreenEvent

/** Sent when the related accessories are closed; the view model sorts its list again. */
object ClearAccessoryEvent : ScreenEvent
