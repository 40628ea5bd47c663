package com.galvelio.mobile.utils

/**
 * The arguments are positional with no names: the last event, the last event of the same type, the
 * new event (as BehaviorTrackerImpl invokes it).
 */
typealias ThreeArgFunction = (BehaviorEvent?, BehaviorEvent?, BehaviorEvent) -> Unit
