/*
 * Resolves a ProductOverviewViewModel through Koin into the view model store of whatever owner the
 * producer returns, not necessarily this fragment. The Koin scope always comes from the fragment,
 * while creation extras come from the explicit producer or a default.
 */
package com.galvelio.mobile.screen.guides

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersHolder
import app.productinfo.ProductOverviewViewModel
import org.koin.viewmodel.resolveViewModel

class ProductOverviewViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ProductOverviewViewModel {
    override fun invoke(): ProductOverviewViewModel {
        val owner = ownerProducer()
        val viewModelStore = owner.viewModelStore
        // Extras are chosen in order: the producer's result, then the activity's defaults when the
        // owner is a ComponentActivity, otherwise the fragment's own defaults even if the owner is
        // some other fragment.
        val extras = extrasProducer?.invoke()
            ?: if (owner is ComponentActivity) {
                owner.defaultViewModelCreationExtras
            } else {
                fragment.defaultViewModelCreationExtras
            }
        val scope = fragment.getKoinScope()
        // The owner is read once per call, so its store and the extras describe the same owner.
        return resolveViewModel(
            ProductOverviewViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            scope,
            parameters
        )
    }
}
