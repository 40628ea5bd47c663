package app.receipt3

import app.receipt.Receipt

/** Renames a receipt on the device and on the server (RenameReceiptUseCase). */
interface GuideRepository {
    suspend operator fun invoke(receipt: Receipt, newName: String)
}
