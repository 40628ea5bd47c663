/*
 * Resolves ProductOverviewViewModel for an activity through Koin's resolveViewModel. Because it
 * uses the activity's ViewModelStore, repeated invocations return the same instance while that
 * store lives.
 */
package app.settings

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import app.productinfo.ProductOverviewViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ViewModelInjector(
    private val owner: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProvider: (() -> CreationExtras)?,
    private val parametersProvider: (() -> ParametersHolder)?,
) : Function0<ProductOverviewViewModel> {
    override fun invoke(): ProductOverviewViewModel {
        val store = owner.viewModelStore
        // Caller-supplied extras take priority; otherwise the activity's default creation extras
        // are used.
        val extras = extrasProvider?.invoke() ?: owner.defaultViewModelCreationExtras
        val scope = owner.getKoinScope()
        return resolveViewModel(ProductOverviewViewModel::class, store, null, extras, qualifier, scope, parametersProvider)
    }
}
