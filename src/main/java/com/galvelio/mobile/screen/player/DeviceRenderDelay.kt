package com.galvelio.mobile.screen.player

/**
 * Provides a device-specific rendering delay.
 */
interface DeviceRenderDelay {

    /**
     * The device rendering delay.
     */
    fun getDelay(): Int
}
