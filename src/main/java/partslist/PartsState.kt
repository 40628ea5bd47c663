package partslist

import api.dto.PurchaseDto

/**
 * parts is null for Loading and Error; only a non-empty list gets rendered.
 */
sealed class PartsState(val parts: List<PurchaseDto>?)
