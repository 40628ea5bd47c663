/*
 * Renames a receipt in the cache first, then renames its roaming copy, but only when the user is
 * logged in and the receipt has a roaming id. The cached rename stays in place whatever happens to
 * the roaming step.
 */
package app.receipt3

import app.crashreport.BiltLoggers
import app.geolocation.GeoRepository
import app.receipt.ManualsRepository
import app.receipt.Receipt
import app.session.AccountManager

class RenameReceiptUseCase(
    private val receiptRepository: ManualsRepository,
    private val userSession: AccountManager,
    private val geolocationProvider: GeoRepository,
) : GuideRepository {
    override suspend fun invoke(receipt: Receipt, newName: String) {
        receiptRepository.renameCachedReceipt(receipt.id, newName)
        val receiptRoamingId = receipt.receiptRoamingId
        val shouldRenameRoaming = userSession.isLoggedIn() && receiptRoamingId != null
        if (shouldRenameRoaming.not()) return

        geolocationProvider.getGeolocation()
            .onFailure { error ->
                BiltLoggers.biltLogger.recordThrowable(error)
                // This non-local return leaves invoke, so a geolocation failure is only logged and
                // is not thrown.
                return
            }
            .mapCatching { it!!.countryCode }
            .mapCatching { countryCode ->
                receiptRepository.renameRoamingReceipt(
                    countryCode = countryCode,
                    roamingId = receiptRoamingId!!,
                    newName = newName
                )
            }
            .getOrThrow()
    }
}
