/*
 * Serves as the initializer for a lazy ProcedureViewModel. On invocation it takes the store from
 * ownerProducer, uses custom creation extras or falls back to the fragment's defaults, and
 * resolves the view model through Koin's resolveViewModel in the fragment's Koin scope.
 */
package app.player

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class ViewModelLazyProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?,
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        // The owner is produced at invocation time, so the fragment must already be attached.
        val storeProducer = ownerProducer.invoke().viewModelStore
        val creationExtras = extrasProducer?.invoke()
            ?: fragment.defaultViewModelCreationExtras
        val koinScope = fragment.getKoinScope()

        // The class is fixed, so qualifier and parameters only choose among ProcedureViewModel
        // definitions.
        return resolveViewModel(
            ProcedureViewModel::class,
            storeProducer,
            null,
            creationExtras,
            qualifier, koinScope, parameters
        )
    }
}
