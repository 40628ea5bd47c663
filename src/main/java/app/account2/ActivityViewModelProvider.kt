package app.account2

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

/***
 * Resolves [AccountViewModel] from the activity's view model store and Koin scope,
 * falling back to the activity's default creation extras.
 */
class ActivityViewModelProvider(private val activity: ComponentActivity,private val qualifier: Qualifier?,private val extrasProducer: (() -> CreationExtras)?,private val scopeOwner: ParametersDefinition?) : () -> ViewModel {
    /**
     * The null argument is the key, so later calls with the same qualifier reuse the instance in
     * the activity's store. A supplied extras producer replaces the default extras.
     */
    override fun invoke(): ViewModel = resolveViewModel(
        AccountViewModel::class,
        activity.viewModelStore,
        null,
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
        qualifier,
        activity.getKoinScope(),
        scopeOwner
    )
}
