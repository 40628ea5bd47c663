/*
 * Supplies the MyStuffRoamingInteractor on demand by looking it up in the Koin scope tied to the
 * given component callbacks.
 */
package com.galvelio.mobile.screen.home

import android.content.ComponentCallbacks
import com.galvelio.mobile.newarchitecture.domain.interactors.MyStuffRoamingInteractor
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MyStuffRoamingInteractorProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameter: ParametersDefinition?
) : () -> MyStuffRoamingInteractor {

    override fun invoke(): MyStuffRoamingInteractor {
        // Nothing is kept between calls; a null qualifier or parameter definition is forwarded as
        // given.
        return callbacks.getKoinScope().get(MyStuffRoamingInteractor::class, qualifier, parameter)
    }
}
