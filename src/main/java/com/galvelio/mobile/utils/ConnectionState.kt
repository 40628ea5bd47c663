package com.galvelio.mobile.utils

import h10.d_2

/**
 * Reports whether a network is usable, with callback registration controlled by the caller.
 */
interface ConnectionState {
    val connectionStateSubject: d_2<Boolean>
    val isConnectionAvailable: Boolean
    fun registerConnectionListener()
    fun unregisterConnectionListener()
}
