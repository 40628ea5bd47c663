/*
 * Produces the RegistrationViewModel through Koin's resolveViewModel. The owner producer decides
 * which ViewModelStore holds it, the creation extras come from the supplied producer or a default,
 * and dependencies are resolved from the fragment's Koin scope.
 */
package com.galvelio.mobile.screen.registration

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.registration.RegistrationViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class RegistrationViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : Function0<RegistrationViewModel> {
    override fun invoke(): RegistrationViewModel {
        val owner = ownerProducer()
        val store = owner.viewModelStore
        // Explicit extras win; otherwise an activity owner gives its own default extras, and any
        // other owner falls back to the fragment's defaults.
        val defaultExtras: CreationExtras = extrasProducer?.invoke()
            ?: if (owner is ComponentActivity) {
                owner.defaultViewModelCreationExtras
            } else {
                fragment.defaultViewModelCreationExtras
            }

        val scope = fragment.getKoinScope()

        // null is passed as the key, so no custom store key is supplied.
        return resolveViewModel(
            RegistrationViewModel::class,
            store, null, defaultExtras,
            qualifier, scope, parameters
        )
    }
}
