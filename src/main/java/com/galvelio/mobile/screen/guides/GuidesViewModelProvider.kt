package com.galvelio.mobile.screen.guides

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

class GuidesViewModelProvider(
        private val fragment: Fragment,
        private val qualifier: l70.a_2?,
        private val ownerProducer: z10.a_2<*>,
        private val extrasProducer: z10.a_2<x5.d_2?>?,
        private val parameters: z10.a_2<*>?,
) : z10.a_2<ViewModel> {
    override operator fun invoke(): ViewModel {
        // Throws ClassCastException if ownerProducer returns something that is not a
        // ViewModelStoreOwner.
        val viewModelStore = (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
        // Uses the fragment's default extras when there is no producer or it returns null.
        val extrasDef = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        return u70.b_2.resolveViewModel(
                clazz = GuidesViewModel::class,
                viewModelStore = viewModelStore,
                extras = extrasDef,
                qualifier = qualifier,
                scope = v60.a_2.getKoinScope(fragment),
                parameters = parameters,
        )
    }
}
