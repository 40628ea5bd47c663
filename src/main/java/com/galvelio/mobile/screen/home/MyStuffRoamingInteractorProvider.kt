package com.galvelio.mobile.screen.home

import android.content.ComponentCallbacks
import app.torrinex.getKoinScope
import app.model2.KoinQualifier
import com.galvelio.mobile.newarchitecture.domain.interactors.MyStuffRoamingInteractor

/**
 * The scope is looked up again on every invoke, and qualifier and parameters are forwarded as
 * given.
 */
internal class MyStuffRoamingInteractorProvider(
    private val thisInject: ComponentCallbacks,
    private val qualifier: KoinQualifier?,
    private val parameters: (() -> Any)?
) : () -> Any {
    override fun invoke(): Any {
        return thisInject.getKoinScope().get(MyStuffRoamingInteractor::class, qualifier, parameters)
    }
}
