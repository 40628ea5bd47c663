package com.galvelio.mobile.screen.home

import android.content.ComponentCallbacks
import app.torrinex.getKoinScope
import app.model2.KoinQualifier

/**
 * The scope is looked up per invoke, and qualifier and parameters pass through.
 */
internal class HomePresenterProvider(
    private val thisInject: ComponentCallbacks,
    private val qualifier: KoinQualifier?,
    private val parameters: (() -> Any)?
) : () -> Any {
    override fun invoke(): Any {
        return thisInject.getKoinScope().get(HomePresenter::class, qualifier, parameters)
    }
}
