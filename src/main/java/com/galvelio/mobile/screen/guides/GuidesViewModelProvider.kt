/*
 * Produces GuidesViewModel through Koin's view-model resolution, taking the store from a supplied
 * owner and the creation extras from a supplier or the fragment's defaults.
 */
package com.galvelio.mobile.screen.guides

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersDefinition
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.viewmodel.resolveViewModel

class GuidesViewModelProvider(
        private val fragment: Fragment,
        private val qualifier: Qualifier?,
        private val ownerProducer: Function0<*>,
        private val extrasProducer: Function0<CreationExtras?>?,
        private val parameters: ParametersDefinition?,
) : Function0<ViewModel> {
    override operator fun invoke(): ViewModel {
        // The owner producer is untyped, so its result must be a ViewModelStoreOwner or this cast
        // throws ClassCastException.
        val viewModelStore = (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
        // A missing supplier and a supplier that returns null both fall back to the fragment's
        // default creation extras.
        val extrasDef = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(
                GuidesViewModel::class,
                viewModelStore,
                null,
                extrasDef,
                qualifier,
                fragment.getKoinScope(),
                parameters,
        )
    }
}
