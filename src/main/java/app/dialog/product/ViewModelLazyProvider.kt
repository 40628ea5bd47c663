/*
 * Builds the dialog's ProductDownloadViewModel through Koin when a lazy delegate first asks for
 * it. The view model store comes from the supplied owner, creation extras come from the supplied
 * provider or the fragment's defaults, and the Koin scope comes from the fragment. The instance is
 * therefore tied to whichever store owner the caller passes.
 */
package app.dialog.product

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.viewmodel.resolveViewModel

class ViewModelLazyProvider(
    fragment: Fragment,
    qualifier: Qualifier?,
    storeOwnerProvider: () -> ViewModelStoreOwner,
    extrasProvider: (() -> CreationExtras)?,
    parametersProducer: ParametersDefinition?
) : () -> ProductDownloadViewModel {
    private val fragment: Fragment = fragment
    private val qualifier: Qualifier? = qualifier
    private val storeOwnerProvider: () -> ViewModelStoreOwner = storeOwnerProvider
    private val extrasProvider: (() -> CreationExtras)? = extrasProvider
    private val parametersProducer: ParametersDefinition? = parametersProducer

    public override fun invoke(): ProductDownloadViewModel {
        val storeProducer: () -> ViewModelStoreOwner = storeOwnerProvider
        val store: ViewModelStore = storeProducer.invoke().viewModelStore
        val thisRef: Fragment = fragment
        val defaultCreate: (() -> CreationExtras)? = extrasProvider
        // Extras fall back to the fragment's defaults when no provider was given, as in the
        // dialog, which passes null.
        val extras: CreationExtras = defaultCreate?.invoke() ?: thisRef.defaultViewModelCreationExtras
        val scope: Scope = thisRef.getKoinScope()
        return resolveViewModel(ProductDownloadViewModel::class, store, null, extras, qualifier, scope, parametersProducer)
    }
}
