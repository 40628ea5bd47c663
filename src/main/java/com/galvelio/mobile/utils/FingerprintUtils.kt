/*
 * Reports the device's fingerprint readiness as one FingerprintSensorState, checking the hardware,
 * a secure lock screen and enrolled fingerprints in that order and stopping at the first check
 * that fails; isSensorStateAt compares against that result.
 */
package com.galvelio.mobile.utils

import android.app.KeyguardManager
import android.content.Context
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import auth.FingerprintSensorState

/** Reads the fingerprint sensor's state: hardware, a secured lock screen, enrolled fingerprints. */
data class FingerprintUtils(val context: Context) {

    fun getSensorState(): FingerprintSensorState {
        val manager = FingerprintManagerCompat.from(context)
        if (!manager.isHardwareDetected) return FingerprintSensorState.NOT_SUPPORTED
        val keyguard = context.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
        // A missing keyguard service counts as not secure.
        if (keyguard?.isKeyguardSecure != true) return FingerprintSensorState.NOT_BLOCKED
        if (!manager.hasEnrolledFingerprints()) return FingerprintSensorState.NO_FINGERPRINTS
        return FingerprintSensorState.READY
    }

    fun isSensorStateAt(state: FingerprintSensorState): Boolean = getSensorState() == state
}
