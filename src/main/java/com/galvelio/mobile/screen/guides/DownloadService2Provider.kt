package com.galvelio.mobile.screen.guides

import android.content.ComponentCallbacks
import downloadstate.DownloadService2
import org.koin.android.ext.android.getKoinScope
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersDefinition

class DownloadService2Provider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<Any?> {
    /**
     * Resolves DownloadService2 from the Koin scope of callbacks on every call.
     */
    override fun invoke(): Any? {
        return callbacks.getKoinScope().get(DownloadService2::class, qualifier, parameters)
    }
}
