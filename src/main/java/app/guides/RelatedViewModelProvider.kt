/*
 * Lazy factory that resolves RelatedProductsViewModel through Koin into the ViewModelStore of
 * whatever owner storeOwnerProvider returns, so the store may belong to another owner than this
 * fragment.
 */
package app.guides

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.guides.presentation.RelatedProductsViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class RelatedViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val storeOwnerProvider: () -> Any?,
    private val extrasProvider: (() -> Any?)?,
    private val scopeProvider: ParametersDefinition?
) : () -> ViewModel {
    override operator fun invoke(): ViewModel {
        // storeOwnerProvider must return a ViewModelStoreOwner; anything else throws
        // ClassCastException when the factory is invoked.
        val store = (storeOwnerProvider.invoke() as ViewModelStoreOwner).viewModelStore
        val (owner, extrasProducer, scopeProducer) = Triple(fragment, extrasProvider, scopeProvider)
        // Creation extras come from extrasProvider when it is set and returns non-null, and
        // otherwise from the fragment's defaults; the key is null, and the scope is the fragment's
        // Koin scope.
        return resolveViewModel<RelatedProductsViewModel>(
            RelatedProductsViewModel::class,
            store,
            null,
            (extrasProducer?.invoke() as CreationExtras?) ?: owner.defaultViewModelCreationExtras,
            qualifier,
            owner.getKoinScope(),
            scopeProducer
        )
    }
}
