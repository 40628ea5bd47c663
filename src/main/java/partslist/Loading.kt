package partslist

/**
 * Pending state with null parts, so the fragment keeps showing progress.
 */
data object Loading : PartsState(null)
