package viewmodel.scope

import androidx.lifecycle.ViewModel

import org.koin.core.qualifier.TypeQualifier as ArchetypeKey

/**
 * One shared archetype key built from the ViewModel class.
 */
object ViewModelScopes {
    val viewModelScopeArchetype = ArchetypeKey(ViewModel::class)
}
