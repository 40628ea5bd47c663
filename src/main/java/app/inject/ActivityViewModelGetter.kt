/*
 * Acts as a no-argument function that resolves a ProductOverviewViewModel from Koin for the given
 * activity. Each call reads the activity's ViewModelStore, picks creation extras and takes the
 * activity's Koin scope, then passes them with the stored qualifier and parameters to
 * resolveViewModel.
 */
package app.inject

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import app.productinfo.ProductOverviewViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class ActivityViewModelGetter(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> ProductOverviewViewModel {
    override fun invoke(): ProductOverviewViewModel {
        val viewModelStore = activity.viewModelStore
        // The producer's extras are used when a producer was given and it returns non-null;
        // otherwise the activity's default creation extras are used.
        val extras = (extrasProducer?.invoke()) ?: activity.defaultViewModelCreationExtras
        val koinScope = activity.getKoinScope()
        // The null third argument is the view model key.
        return resolveViewModel(
            ProductOverviewViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            koinScope,
            parameters
        )
    }
}
