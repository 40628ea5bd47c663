package com.galvelio.mobile.screen.home

import android.content.ComponentCallbacks
import app.torrinex.getKoinScope
import app.model2.KoinQualifier

/**
 * Each call looks up the scope again and forwards qualifier and parameters.
 */
internal class HomePageHelperProvider(
    private val thisInject: ComponentCallbacks,
    private val qualifier: KoinQualifier?,
    private val parameters: (() -> Any)?
) : () -> Any {
    override fun invoke(): Any {
        return thisInject.getKoinScope().get(HomePageHelper::class, qualifier, parameters)
    }
}
