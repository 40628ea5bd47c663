/*
 * Resolves ProductOverviewViewModel through Koin into the owner's ViewModelStore. The fragment's
 * Koin scope supplies its dependencies, and the default creation extras are chosen by the kind of
 * owner.
 */
package app.product3

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.productinfo.ProductOverviewViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ProductViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val extras: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> ProductOverviewViewModel {
    override fun invoke(): ProductOverviewViewModel {
        // The owner is evaluated once per invoke and reused for both the store and the choice of
        // extras.
        val ownerInstance = owner()
        val store = ownerInstance.viewModelStore
        // Explicit extras win. Otherwise an activity owner supplies its own defaults, and any
        // other owner falls back to the fragment's defaults.
        val resolvedExtras = extras?.invoke() ?: when (ownerInstance) {
            is ComponentActivity -> ownerInstance.defaultViewModelCreationExtras
            else -> fragment.defaultViewModelCreationExtras
        }

        return resolveViewModel(
            ProductOverviewViewModel::class,
            store,
            extras = resolvedExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
