/*
 * Kinds of tracked event; NONE is the default everywhere.
 */
package com.galvelio.mobile.utils

enum class BehaviorEventType {
    EVENT, SCREEN, NONE
}
