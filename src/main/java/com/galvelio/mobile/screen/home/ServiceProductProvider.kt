package com.galvelio.mobile.screen.home

import android.content.ComponentCallbacks
import app.torrinex.getKoinScope
import app.model2.KoinQualifier
import com.galvelio.mobile.model.entities.ServiceProduct

/**
 * Each invoke resolves through a fresh scope lookup, passing qualifier and parameters through
 * unchanged.
 */
internal class ServiceProductProvider(
    private val thisInject: ComponentCallbacks,
    private val qualifier: KoinQualifier?,
    private val parameters: (() -> Any)?
) : () -> Any {
    override fun invoke(): Any {
        return thisInject.getKoinScope().get(ServiceProduct::class, qualifier, parameters)
    }
}
