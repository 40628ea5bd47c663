/*
 * Singleton parts state with a null parts list, told apart from ErrorState only by type.
 */
package partslist

data object LoadingState : PartsState(null)
