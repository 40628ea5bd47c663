package com.galvelio.mobile.utils.rxbus

import io.reactivex.rxjava3.core.Observable as p_2
import io.reactivex.rxjava3.subjects.PublishSubject as b_2

/**
 * A single object, so every caller publishes to the same publisher.
 */
object RxBus {
    private val publisher: b_2<RxEvent> = b_2.create()

    fun <T : RxEvent> listen(eventType: Class<T>): p_2<T> = publisher.ofType(eventType)

    fun publish(event: RxEvent) {
        publisher.onNext(event)
    }
}
