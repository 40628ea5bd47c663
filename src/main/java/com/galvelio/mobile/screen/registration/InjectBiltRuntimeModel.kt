/*
 * Function that fetches BILTRuntimeModel from the component's Koin scope when invoked, using the
 * stored optional qualifier and parameter definition. No result is kept between calls, so each
 * call performs a fresh lookup.
 */
package com.galvelio.mobile.screen.registration

import android.content.ComponentCallbacks
import com.galvelio.mobile.model.BILTRuntimeModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectBiltRuntimeModel(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<BILTRuntimeModel> {
    override fun invoke(): BILTRuntimeModel {
        return callbacks.getKoinScope().get(
            BILTRuntimeModel::class,
            qualifier,
            parameters
        )
    }
}
