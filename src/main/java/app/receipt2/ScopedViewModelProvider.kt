/*
 * Resolves a ProductOverviewViewModel through Koin in the ViewModelStore of whichever owner
 * storeOwnerProducer returns. When that owner is an activity, the view model lives in the
 * activity's store rather than the fragment's.
 */
package app.receipt2

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.productinfo.ProductOverviewViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class ScopedViewModelProvider(
    val fragment: Fragment,
    val qualifier: Qualifier?,
    val storeOwnerProducer: () -> ViewModelStoreOwner,
    val extrasProducer: (() -> CreationExtras)?,
    val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        val storeOwner = storeOwnerProducer()
        val viewModelStore = storeOwner.viewModelStore
        val factory = extrasProducer?.invoke()
            ?: if (storeOwner is ComponentActivity) {
                storeOwner.defaultViewModelCreationExtras
            } else {
                fragment.defaultViewModelCreationExtras
            }
        // Dependencies are still resolved in the fragment's Koin scope, even when the store
        // belongs to the activity.
        val resolvedScope = fragment.getKoinScope()
        val clazz = ProductOverviewViewModel::class
        return resolveViewModel(
            vmClass = clazz,
            viewModelStore = viewModelStore,
            key = null,
            extras = factory,
            qualifier = qualifier,
            scope = resolvedScope,
            parameters = parameters
        )
    }
}
