/*
 * Produces the RalraBexViewModel for an activity through Koin's view-model resolution against the
 * activity's ViewModelStore and Koin scope.
 */
package com.galvelio.mobile.screen.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier as KoinQualifier
import org.koin.viewmodel.resolveViewModel

internal class RalraBexViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: KoinQualifier?,
    private val extrasProducer: (() -> Any?)?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        val viewModelStoreOwner = activity.viewModelStore
        // If there is no producer or it yields null, the activity's default creation extras are
        // used; a non-null value of another type makes the cast throw.
        val extras = (extrasProducer?.invoke() as CreationExtras?)
            ?: activity.defaultViewModelCreationExtras

        return resolveViewModel(
            RalraBexViewModel::class,
            viewModelStoreOwner,
            null,
            extras,
            qualifier,
            activity.getKoinScope(),
            parameters
        )
    }
}
