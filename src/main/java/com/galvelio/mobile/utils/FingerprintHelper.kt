/*
 * Bridges FingerprintManagerCompat authentication to a BiometricAuthCallback. startAuth creates a
 * new CancellationSignal and registers this object as the system callback, and cancel stops
 * whichever attempt is current. Each system callback is passed straight on, with the numeric
 * message ids dropped.
 */
package com.galvelio.mobile.utils

import android.content.Context
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal
import app.auth.callbacks.BiometricAuthCallback

class FingerprintHelper(
    private val context: Context,
    private val fingerprintCallback: BiometricAuthCallback
) : FingerprintManagerCompat.AuthenticationCallback() {

    private var mCancellationSignal: CancellationSignal? = null

    /**
     * Calling this before any startAuth does nothing, because the signal is still null.
     */
    fun cancel() {
        if (mCancellationSignal != null) {
            mCancellationSignal?.cancel()
        }
    }

    fun startAuth(cryptoObject: FingerprintManagerCompat.CryptoObject) {
        // A new signal per attempt means cancel affects only the latest authentication.
        mCancellationSignal = CancellationSignal()
        val fingerprintManager = FingerprintManagerCompat.from(context)
        fingerprintManager.authenticate(cryptoObject, 0, mCancellationSignal, this, null)
    }

    /**
     * Only the message text is passed on; errMsgId is discarded, so callers cannot tell error
     * kinds apart by code.
     */
    override fun onAuthenticationError(errMsgId: Int, errString: CharSequence) {
        fingerprintCallback.onAuthenticationError(errString)
    }

    override fun onAuthenticationHelp(helpMsgId: Int, helpString: CharSequence) {
        fingerprintCallback.onAuthenticationHelp(helpString)
    }

    override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult) {
        fingerprintCallback.onAuthenticationSucceeded(result)
    }

    override fun onAuthenticationFailed() {
        fingerprintCallback.onAuthenticationFailed()
    }
}
