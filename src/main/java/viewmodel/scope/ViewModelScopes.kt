package viewmodel.scope

import androidx.lifecycle.ViewModel

import app.scope.ArchetypeKey

/**
 * One shared archetype key built from the ViewModel class.
 */
object ViewModelScopes {
    val viewModelScopeArchetype = ArchetypeKey(ViewModel::class)
}
