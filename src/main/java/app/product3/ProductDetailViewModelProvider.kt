/*
 * Resolves ProductDetailViewModel through Koin into the owner's ViewModelStore, and the fragment's
 * Koin scope supplies its dependencies.
 */
package app.product3

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ProductDetailViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val extras: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> ProductDetailViewModel {
    override fun invoke(): ProductDetailViewModel {
        // The owner lambda is evaluated on each invoke rather than at construction, so the store
        // is looked up only when the ViewModel is requested.
        val store = owner().viewModelStore
        // Without explicit extras, the fragment's default creation extras are used, whatever the
        // owner is.
        val resolvedExtras = extras?.invoke() ?: fragment.defaultViewModelCreationExtras

        return resolveViewModel(
            ProductDetailViewModel::class,
            store,
            extras = resolvedExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
