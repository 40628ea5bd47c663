package app.notifications.details

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import viewmodel.resolveViewModel

/**
 * Provides a [NotificationDetailsViewModel] instance from the Koin dependency injection container.
 *
 * The [ViewModelStoreOwner] comes from [storeOwnerProvider]; the [CreationExtras] come from
 * [extrasProvider] or, when it is absent or yields nothing, from the [fragment]. The Koin scope
 * of the [fragment] is used to resolve the [NotificationDetailsViewModel].
 *
 * @param fragment The [Fragment] supplying the Koin scope and the default creation extras.
 */
class NotificationViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val storeOwnerProvider: () -> ViewModelStoreOwner,
    private val extrasProvider: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    /**
     * Both providers run on every invocation, not at construction, so the current store and extras
     * are used. The fragment's default extras apply only when no extrasProvider was given. The
     * fragment's own Koin scope resolves the view model.
     */
    override fun invoke(): ViewModel =
        resolveViewModel(
            NotificationDetailsViewModel::class,
            storeOwnerProvider().viewModelStore,
            null,
            extrasProvider?.invoke()
                ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters,
        )
}
