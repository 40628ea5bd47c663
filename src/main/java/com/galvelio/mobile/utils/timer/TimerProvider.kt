/*
 * Shares one Timer within the module, created on first access.
 */
package com.galvelio.mobile.utils.timer

import java.util.Timer

internal object TimerProvider {
    val timer: Timer by lazy { Timer() }
}
