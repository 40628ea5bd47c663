/*
 * Wraps Koin parameters for a view model. Requests for a SavedStateHandle are answered from the
 * creation extras, and every other lookup goes to the parameter list copied from the factory.
 */
package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.parameter.ParametersHolder
import kotlin.reflect.KClass

/**
 * The factory's values are copied into a new mutable list, and a null factory gives an empty list.
 */
internal class SavedStateParams(
    factory: (() -> ParametersHolder)?,
    private val owner: CreationExtras,
) : ParametersHolder(factory?.invoke()?.values?.toMutableList() ?: mutableListOf()) {

    @Suppress("UNCHECKED_CAST")
    override fun <T> elementAt(i: Int, clazz: KClass<*>): T =
        when (clazz) {
            // Index i is ignored for SavedStateHandle, because the handle comes from owner rather
            // than from the list.
            SavedStateHandle::class -> owner.createSavedStateHandle() as T
            else -> super.elementAt(i, clazz)
        }

    @Suppress("UNCHECKED_CAST")
    override fun <T> getOrNull(clazz: KClass<*>): T? =
        when (clazz) {
            SavedStateHandle::class -> owner.createSavedStateHandle() as T
            else -> super.getOrNull(clazz)
        }
}
