/*
 * Bus event carrying the name of a screen that has closed.
 */
package com.galvelio.mobile.utils.rxbus

data class EventScreenClosed(val screenName: String) : RxEvent()
