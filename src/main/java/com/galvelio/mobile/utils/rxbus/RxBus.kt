/*
 * One shared PublishSubject: publish emits events, listen filters them by class, and subscribers
 * get only events published after they subscribe.
 */
package com.galvelio.mobile.utils.rxbus

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

object RxBus {
    private val publisher: PublishSubject<RxEvent> = PublishSubject.create()

    fun <T : RxEvent> listen(eventType: Class<T>): Observable<T> = publisher.ofType(eventType)

    fun publish(event: RxEvent) {
        publisher.onNext(event)
    }
}
