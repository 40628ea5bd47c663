package app.receipt3

import app.receipt.Receipt

/** Deletes a receipt: its image, its server copy and its row (DeleteReceiptUseCase). */
interface GuideCache {
    suspend operator fun invoke(receipt: Receipt): Result<Unit>
}
