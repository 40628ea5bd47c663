/*
 * Resolves a ReceiptCameraViewModel through Koin each time it is invoked. The view model is placed
 * in the ViewModelStore of the owner that storeOwnerProducer returns, and its dependencies come
 * from the fragment's Koin scope. Creation extras come from extrasProducer or, when that is null,
 * from the fragment's defaults. The qualifier and parameters are passed through unchanged.
 */
package app.receipt2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class FragmentViewModelProvider(
    val fragment: Fragment,
    val qualifier: Qualifier?,
    val storeOwnerProducer: () -> ViewModelStoreOwner,
    val extrasProducer: (() -> CreationExtras)?,
    val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        val viewModelStore = storeOwnerProducer().viewModelStore
        val factory = extrasProducer?.invoke()
            ?: fragment.defaultViewModelCreationExtras
        val resolvedScope = fragment.getKoinScope()
        val clazz = ReceiptCameraViewModel::class
        return resolveViewModel(
            vmClass = clazz,
            viewModelStore = viewModelStore,
            key = null,
            extras = factory,
            qualifier = qualifier,
            scope = resolvedScope,
            parameters = parameters
        )
    }
}
