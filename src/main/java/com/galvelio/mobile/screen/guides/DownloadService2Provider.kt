package com.galvelio.mobile.screen.guides

import android.content.ComponentCallbacks
import downloadstate.DownloadService2

class DownloadService2Provider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: l70.a_2?,
    private val parameters: z10.a_2<*>?,
) : z10.a_2<Any?> {
    /**
     * Resolves DownloadService2 from the Koin scope of callbacks on every call.
     */
    override fun invoke(): Any? {
        return v60.a_2.getKoinScope(callbacks).get(DownloadService2::class, qualifier, parameters)
    }
}
