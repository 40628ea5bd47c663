/*
 * Contract for watching internet availability as a pushed Boolean stream, with an on-demand check
 * and explicit listener registration.
 */
package com.galvelio.mobile.utils

import io.reactivex.rxjava3.subjects.PublishSubject

interface ConnectionState {
    val connectionStateSubject: PublishSubject<Boolean>
    val isConnectionAvailable: Boolean
    fun registerConnectionListener()
    fun unregisterConnectionListener()
}
