package com.galvelio.mobile.screen.guides

import android.content.ComponentCallbacks
import app.download3.DisclaimerFileSource

class DisclaimerFileSourceProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: l70.a_2?,
    private val parameters: z10.a_2<*>?,
) : z10.a_2<Any?> {
    /**
     * A null qualifier and null parameters are passed through unchanged to the lookup.
     */
    override fun invoke(): Any? {
        return v60.a_2.getKoinScope(callbacks).get(DisclaimerFileSource::class, qualifier, parameters)
    }
}
