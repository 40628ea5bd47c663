package app.receipts

import kotlinx.coroutines.flow.Flow

/**
 * Uploads the receipts that have not roamed yet for every My Stuff product (the home screens start
 * it); RoamingReceiptRepository stands behind it.
 */
interface ProductUpdateSource {
    operator fun invoke(): Flow<Result<Unit>>
}
