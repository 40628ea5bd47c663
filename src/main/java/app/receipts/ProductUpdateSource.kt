package app.receipts

import kotlinx.coroutines.flow.Flow

/**
 * Uploads the receipts of My Stuff products that have not roamed yet (RoamingReceiptRepository);
 * the home and settings view models collect it after a sign-in or a sign-out.
 */
interface ProductUpdateSource {
    operator fun invoke(): Flow<Result<Unit>>
}
