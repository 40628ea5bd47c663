/*
 * Resolves ProductOverviewViewModel through Koin in the store of whichever owner
 * storeOwnerProducer returns on each call, using the fragment's Koin scope. Creation extras come
 * from extrasProducer when it is given, otherwise from the owner if it is a ComponentActivity,
 * otherwise from the fragment.
 */
package app.productinfo

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class ProductViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val storeOwnerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parametersProducer: ParametersDefinition?,
) : () -> ViewModel {
    override operator fun invoke(): ViewModel {
        val storeOwner = storeOwnerProducer()
        // The store keeps one instance per class and qualifier, so later calls against the same
        // owner return the existing view model rather than a new one.
        return resolveViewModel(
            ProductOverviewViewModel::class,
            storeOwner.viewModelStore,
            extras = extrasProducer?.invoke() ?: when (storeOwner) {
                is ComponentActivity -> storeOwner.defaultViewModelCreationExtras
                else -> fragment.defaultViewModelCreationExtras
            },
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parametersProducer,
        )
    }
}
