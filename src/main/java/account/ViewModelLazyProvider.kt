/*
 * Function object that resolves RatingViewModel through Koin on each invocation. It takes the
 * store from storeProducer, takes creation extras from extrasProducer or else from the fragment's
 * defaults, and passes these to resolveViewModel together with a null key, the qualifier, the
 * fragment's Koin scope and the parameters.
 */
package account

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import pritaza.PritaZaViewModel as RatingViewModel

class ViewModelLazyProvider(
    private val storeOwner: Fragment,
    private val qualifier: Qualifier?,
    private val storeProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?,
) : () -> RatingViewModel {

    override fun invoke(): RatingViewModel {
        val vm2 = this.storeProducer().viewModelStore
        // With no extras producer, the fragment's default creation extras are used.
        val creationExtras2 = this.extrasProducer?.invoke() ?: this.storeOwner.defaultViewModelCreationExtras
        return resolveViewModel(
            RatingViewModel::class,
            vm2,
            null,
            creationExtras2,
            this.qualifier,
            this.storeOwner.getKoinScope(),
            this.parameters
        )
    }
}
