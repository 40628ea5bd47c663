/*
 * Exposes a Koin type qualifier keyed on the ViewModel class.
 */
package viewmodel.scope

import androidx.lifecycle.ViewModel

import org.koin.core.qualifier.TypeQualifier

object ViewModelScopes {
    val viewModelScopeArchetype = TypeQualifier(ViewModel::class)
}
