/*
 * Contract for getting a blackbox string, which may be null, and for refreshing it, which may
 * throw IOException.
 */
package com.galvelio.mobile.screen.nps

import java.io.IOException

interface IOvation {
    fun getBlackBox(): String?

    @Throws(IOException::class)
    fun refreshIOvation()
}
