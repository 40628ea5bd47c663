/*
 * Pairs a procedure id with a non-null list of purchase entities.
 */
package com.galvelio.mobile.newarchitecture.domain.entities.product

data class ProcedurePurchaseEntity(
    val procedureId: Int,
    val purchases: List<PurchaseEntity>
)
