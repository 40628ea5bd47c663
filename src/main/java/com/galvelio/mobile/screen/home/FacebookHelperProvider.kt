package com.galvelio.mobile.screen.home

import android.content.ComponentCallbacks
import app.torrinex.getKoinScope
import app.model2.KoinQualifier
import com.galvelio.mobile.utils.FacebookHelper

/**
 * Each invoke does a fresh scope lookup and forwards qualifier and parameters unchanged.
 */
internal class FacebookHelperProvider(
    private val thisInject: ComponentCallbacks,
    private val qualifier: KoinQualifier?,
    private val parameters: (() -> Any)?
) : () -> Any {
    override fun invoke(): Any {
        return thisInject.getKoinScope().get(FacebookHelper::class, qualifier, parameters)
    }
}
