/*
 * Produces the ProductInfoViewModel for a fragment through Koin. It takes the view model store
 * from a supplied owner, chooses the creation extras, and resolves the view model in the
 * fragment's scope.
 */
package productinfo

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ScreenViewModelProvider(val fragment: Fragment, val qualifier: Qualifier?, val ownerProducer: () -> ViewModelStoreOwner, val extrasProducer: (() -> CreationExtras)?, val parameters: ParametersDefinition?) : () -> ProductInfoViewModel {
    override fun invoke(): ProductInfoViewModel {
        // ownerProducer is called on every invoke, so the store comes from whichever owner it
        // returns at that moment.
        val viewModelStore = ownerProducer().viewModelStore
        // Falls back to the fragment's default creation extras when no extras producer was
        // supplied.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(ProductInfoViewModel::class, viewModelStore, null, extras, qualifier, fragment.getKoinScope(), parameters)
    }
}
