/*
 * Tracking contract in which params, type and callback default to empty, NONE and null.
 */
package com.galvelio.mobile.utils

interface BehaviorTracker {
    fun initTracking()
    fun trackBehaviorEvent(
        name: String,
        params: Map<String, String> = emptyMap(),
        type: BehaviorEventType = BehaviorEventType.NONE,
        callBack: ThreeArgFunction? = null
    )

    fun saveEvents()
}
