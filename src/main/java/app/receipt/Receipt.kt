/*
 * Immutable receipt record; its data class equality compares all seven fields, including nullable
 * receiptRoamingId.
 */
package app.receipt

data class Receipt(
    val id: Int,
    val receiptName: String,
    val savedTimeInMillis: Long,
    val receiptRoamingId: String?,
    val imageLocation: String,
    val isSavedInRoaming: Boolean,
    val productId: Int
)
