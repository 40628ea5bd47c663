/*
 * Resolves a ServiceProduct from the Koin scope of the held component callbacks each time it is
 * invoked.
 */
package com.galvelio.mobile.screen.home

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier as KoinQualifier
import com.galvelio.mobile.model.entities.ServiceProduct

/**
 * The result is typed as Any, so a cast is needed to use it as a ServiceProduct.
 */
internal class ServiceProductProvider(
    private val thisInject: ComponentCallbacks,
    private val qualifier: KoinQualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {
    override fun invoke(): Any {
        return thisInject.getKoinScope().get(ServiceProduct::class, qualifier, parameters)
    }
}
