package app.coroutine

/**
 * Brings a product's local data up to date after its receipts were uploaded (selected model,
 * updated date, roaming entry); ProductModelUpdater stands behind it.
 */
interface ProductReceiptApi {
    suspend operator fun invoke(integrationId: String): Result<Unit>
}
