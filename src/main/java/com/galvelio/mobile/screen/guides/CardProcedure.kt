/*
 * Immutable pairing of one procedure's ProcedureDTO with its purchase list records.
 */
package com.galvelio.mobile.screen.guides

import com.galvelio.selteza.api.product.models.ProcedureDTO
import com.galvelio.database.dao.purchase_list.PurchaseListDBO

data class CardProcedure(
    val procedureDTO: ProcedureDTO,
    val purchaseList: List<PurchaseListDBO>
)
