/*
 * One purchase line with nullable text fields and a required quantity.
 */
package app.product

data class Purchase(
    val imageFileName: String?,
    val purchaseDesc: String?,
    val purchaseNum: String?,
    val quantity: Int,
)
