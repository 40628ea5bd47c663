/*
 * Singleton parts state whose parts list is always null, compared by identity.
 */
package partslist

data object ErrorState : PartsState(null)
