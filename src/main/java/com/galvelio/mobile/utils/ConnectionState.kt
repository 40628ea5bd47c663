package com.galvelio.mobile.utils

import io.reactivex.rxjava3.subjects.PublishSubject as d_2

/**
 * Reports whether a network is usable, with callback registration controlled by the caller.
 */
interface ConnectionState {
    val connectionStateSubject: d_2<Boolean>
    val isConnectionAvailable: Boolean
    fun registerConnectionListener()
    fun unregisterConnectionListener()
}
