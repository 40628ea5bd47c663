/*
 * Base parts state; the two singleton states pass null parts.
 */
package partslist

import api.dto.PurchaseDTO as PurchaseDto

abstract class PartsState(val parts: List<PurchaseDto>?)
