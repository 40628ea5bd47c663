/*
 * Event carrying a captured bitmap to be saved as a receipt.
 */
package app.receipt2

import android.graphics.Bitmap

data class OnSaveReceipt(val bitmap: Bitmap) : ReceiptCameraEvent
