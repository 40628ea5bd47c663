/*
 * Function value that resolves the RegistrationViewModel through Koin, in the store of the owner
 * produced on each call, using the fragment's Koin scope.
 */
package app.registration

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class RegistrationViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val storeOwnerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parametersProducer: ParametersDefinition?,
): () -> ViewModel {
    /**
     * Declared as ViewModel, so callers must cast to RegistrationViewModel.
     */
    override fun invoke(): ViewModel =
        storeOwnerProducer()
            .run {
                // Supplied extras win; otherwise the fragment's defaults are used, even when the
                // owner is an activity.
                val extras = extrasProducer?.invoke()
                    ?: fragment.defaultViewModelCreationExtras
                resolveViewModel(
                    RegistrationViewModel::class, viewModelStore, null, extras,
                    qualifier, fragment.getKoinScope(), parametersProducer
                )
            }
}
