/*
 * Defers a Koin look-up as a function: each invoke asks the given component's scope for
 * DownloadService with the stored qualifier and parameters, so nothing is resolved until it is
 * called.
 */
package com.galvelio.mobile.screen.guides

import android.content.ComponentCallbacks
import downloadstate.DownloadService
import org.koin.android.ext.android.getKoinScope
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersDefinition

class DownloadServiceProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<Any?> {
    /**
     * Resolves DownloadService from the Koin scope of callbacks on every call.
     */
    override fun invoke(): Any? {
        return callbacks.getKoinScope().get(DownloadService::class, qualifier, parameters)
    }
}
