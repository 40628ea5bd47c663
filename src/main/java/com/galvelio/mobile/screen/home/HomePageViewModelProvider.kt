/*
 * Produces the HomePageViewModel for an activity through Koin's view-model resolution against the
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

internal class HomePageViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: KoinQualifier?,
    private val extrasProducer: (() -> Any?)?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        val viewModelStoreOwner = activity.viewModelStore
        // A null producer, or a producer that returns null, falls back to the activity's default
        // creation extras; a non-null result that is not CreationExtras makes the cast throw.
        val extras = (extrasProducer?.invoke() as CreationExtras?)
            ?: activity.defaultViewModelCreationExtras

        return resolveViewModel(
            HomePageViewModel::class,
            viewModelStoreOwner,
            null,
            extras,
            qualifier,
            activity.getKoinScope(),
            parameters
        )
    }
}
