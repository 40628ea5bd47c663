/*
 * Describes one product download and packs it into WorkManager Data for background work.
 */
package app.download5

import androidx.work.Data
import androidx.work.workDataOf

data class DownloadDescription(
    val productId: Int,
    val productIntegrationId: String,
    val parentIntegrationId: String? = null,
    val cardPosition: Int? = null,
    val manufactureName: String? = null,
    val updateTrigger: String = "product_detail",
) {
    /**
     * Stores each field under a fixed string key so it can be read back by key; null card position
     * or manufacture name goes in as null.
     */
    fun toData(): Data =
        workDataOf(
            "DATA_KEY_DOWNLOAD_PRODUCT_ID" to productId,
            "DATA_KEY_DOWNLOAD_PRODUCT_INTEGRATION_ID" to productIntegrationId,
            "DATA_KEY_DOWNLOAD_CARD_POSITION" to cardPosition,
            "DATA_KEY_DOWNLOAD_MANUFACTURE_NAME" to manufactureName,
            "DATA_KEY_DOWNLOAD_UPDATE_TRIGGER" to updateTrigger,
        )
}
