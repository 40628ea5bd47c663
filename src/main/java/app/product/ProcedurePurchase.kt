/*
 * Pairs a procedure id with its purchases, compared structurally as data.
 */
package app.product

data class ProcedurePurchase(
    val procedureId: Int,
    val purchases: List<Purchase>
)
