package app.receipts2

import app.receipt.Receipt
import java.io.File

/**
 * The receipt details screen's state (the view model names it AnalyticsDatabase): loading brackets
 * each load, rename, delete or image fetch.
 */
data class AnalyticsDatabase(
    val loading: Boolean = true,
    val receipt: Receipt? = null,
    val receiptDeleted: Boolean = false,
    val deletingError: Boolean = false,
    val imageFile: File? = null,
    val showImage: Boolean = false
)
