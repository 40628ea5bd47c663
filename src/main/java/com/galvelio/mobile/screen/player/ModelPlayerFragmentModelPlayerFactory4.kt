/*
 * A deferred factory for ModelPlayerViewModel that mirrors the menu factory: on invoke it takes a
 * store from the owner producer, picks creation extras, and resolves the view model in the
 * fragment's Koin scope.
 */
package com.galvelio.mobile.screen.player

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves [ModelPlayerViewModel] through Koin, falling back to the fragment's default creation extras. */
class ModelPlayerFragmentModelPlayerFactory4(
	fragment: Fragment,
	qualifier: Qualifier?,
	ownerProducer: () -> ViewModelStoreOwner,
	extrasProducer: (() -> CreationExtras)?,
	parameters: ParametersDefinition?
) : () -> ViewModel {
	private val fragment = fragment
	private val qualifier = qualifier
	private val ownerProducer = ownerProducer
	private val extrasProducer = extrasProducer
	private val parameters = parameters
	
	override fun invoke(): ViewModel {
		val owner = ownerProducer.invoke()
		// When extrasProducer is null, fragment.defaultViewModelCreationExtras are used, and the
		// null key lets Koin derive one, so the same store returns the same instance.
		return resolveViewModel(ModelPlayerViewModel::class, owner.viewModelStore, null, extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras, this.qualifier, fragment.getKoinScope(), this.parameters)
	}
}
