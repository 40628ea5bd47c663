/*
 * A function object that forwards every Throwable to e on its receiver once that receiver is cast
 * to AppLogger.
 */
package com.galvelio.mobile.screen.guides

import app.crashreport.AppLogger

internal class GuidesPresenterSendStartButtonErrorLogger(private val receiver: Any) : (Throwable) -> Unit {
    override operator fun invoke(throwable: Throwable) {
        (receiver as AppLogger).e(throwable)
    }
}
