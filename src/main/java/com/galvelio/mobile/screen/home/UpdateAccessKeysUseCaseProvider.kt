package com.galvelio.mobile.screen.home

import android.content.ComponentCallbacks
import app.torrinex.getKoinScope
import app.model2.KoinQualifier
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateAccessKeysUseCase

/**
 * Each invoke fetches the scope anew and forwards qualifier and parameters unchanged to the
 * lookup.
 */
internal class UpdateAccessKeysUseCaseProvider(
    private val thisInject: ComponentCallbacks,
    private val qualifier: KoinQualifier?,
    private val parameters: (() -> Any)?
) : () -> Any {
    override fun invoke(): Any {
        return thisInject.getKoinScope().get(UpdateAccessKeysUseCase::class, qualifier, parameters)
    }
}
