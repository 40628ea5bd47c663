/*
 * Function value that resolves ProductOverviewViewModel through Koin, in the store of the owner
 * produced on each call, with the fragment's Koin scope and no key.
 */
package app.registration

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.productinfo.ProductOverviewViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ViewModelLazyProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val storeOwnerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parametersProducer: ParametersDefinition?,
) : () -> ViewModel {
    /**
     * Returned as a plain ViewModel, so callers cast.
     */
    override fun invoke(): ViewModel = storeOwnerProducer()
        .run {
            // Extras come from extrasProducer, else from the owner's defaults when it is a
            // ComponentActivity, else from the fragment's defaults.
            val extras = extrasProducer?.invoke()
                ?: (this as? ComponentActivity)?.defaultViewModelCreationExtras
                ?: fragment.defaultViewModelCreationExtras
            resolveViewModel(
                ProductOverviewViewModel::class, viewModelStore, null, extras,
                qualifier, fragment.getKoinScope(), parametersProducer
            )
        }
}
