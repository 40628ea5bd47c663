/*
 * Builds a PartsListViewModel through Koin when invoked, so it can serve as a lazy initializer. It
 * takes the ViewModelStore from the supplied owner and chooses the creation extras. It then passes
 * these, the fragment's Koin scope, the qualifier and the parameters to resolveViewModel.
 */
package partslist

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ViewModelLazyResolver(
  private val fragment: Fragment,
  private val qualifier: Qualifier?,
  private val storeOwnerProvider: () -> ViewModelStoreOwner,
  private val extrasProvider: (() -> CreationExtras)?,
  private val scopeProvider: ParametersDefinition?,
) : () -> PartsListViewModel {

  override fun invoke(): PartsListViewModel {
    // The owner is asked only at invoke time, so the store is chosen at first access.
    val viewModelStore = storeOwnerProvider.invoke().viewModelStore
    // Explicit extras win; otherwise the fragment's defaults are used.
    val extras: CreationExtras = extrasProvider?.invoke() ?: fragment.defaultViewModelCreationExtras
    val scope = fragment.getKoinScope()
    return resolveViewModel(
      vmClass = PartsListViewModel::class,
      viewModelStore = viewModelStore,
      extras = extras,
      qualifier = qualifier,
      scope = scope,
      parameters = scopeProvider
    )
  }
}
