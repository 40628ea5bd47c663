package com.galvelio.mobile.screen.guides

import android.content.ComponentCallbacks
import brands.AppSession

class AppSessionProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: l70.a_2?,
    private val parameters: z10.a_2<*>?,
) : z10.a_2<Any?> {
    /**
     * Resolves AppSession from the Koin scope of callbacks on every call.
     */
    override fun invoke(): Any? {
        return v60.a_2.getKoinScope(callbacks).get(AppSession::class, qualifier, parameters)
    }
}
