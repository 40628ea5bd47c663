/*
 * Resolves the ProductOverviewViewModel for a fragment through Koin, as a function object that can
 * back a lazy delegate. Each invoke produces the store owner, picks creation extras and hands both
 * to resolveViewModel with the fragment's Koin scope. The owner chosen by the producer decides
 * which ViewModelStore holds the instance.
 */
package productinfo

import androidx.activity.ComponentActivity
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import app.productinfo.ProductOverviewViewModel

class KoinViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val storeOwnerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parametersProducer: (() -> ParametersHolder)?
) : () -> ProductOverviewViewModel {
    @MainThread
    override operator fun invoke() : ProductOverviewViewModel {
        val storeOwner = storeOwnerProducer()
        val viewModelStore = storeOwner.viewModelStore
        // Producer extras win; otherwise an activity owner supplies its own defaults, and any
        // other owner, such as a parent fragment, falls back to this fragment's defaults.
        val defaultExtras: CreationExtras = extrasProducer?.invoke() ?: storeOwner.let { owner ->
            if (owner is ComponentActivity)
                owner.defaultViewModelCreationExtras
            else
                fragment.defaultViewModelCreationExtras
        }

        return resolveViewModel(
            vmClass = ProductOverviewViewModel::class,
            viewModelStore = viewModelStore,
            extras = defaultExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parametersProducer
        )
    }
}
