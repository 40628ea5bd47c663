/*
 * Stores per-purchase social sharing records through the DAO and fetches their QR code images into
 * internal storage, with coroutine and RxJava forms of most operations. Both download entry points
 * look up the record by purchase order id and map it to SocialSharing. downloadAndSaveQrCode then
 * fetches the file by its external id, saves the stream and writes the saved path back onto the
 * record. A lookup result with no value, or a non-success API call, ends the work without an
 * error.
 */
package app.sharing

import app.download3.DisclaimerFileSource
import app.mapper.toRequestResult
import app.result2.RequestResult
import app.result2.SuccessResult
import app.result2.safeApiCall
import app.result2.valueOrNull
import app.sharing2.SocialSharing
import api.dto.SocialSharingDto
import com.galvelio.selteza.api.file.FileDownloadApi
import com.galvelio.database.dao.social_sharing.SocialSharingDao
import com.galvelio.database.dao.social_sharing.SocialSharingDBO
import com.galvelio.database.utils.DBOResult
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxCompletable
import okhttp3.ResponseBody

class SocialSharingQrRepository(
    private val fileDownloadApi: FileDownloadApi,
    private val dao: SocialSharingDao,
    private val disclaimerFileSource: DisclaimerFileSource
) : AnalyticsConsent {

    override suspend fun downloadQrCodeSuspend(userId: Int, purchaseOrderId: String, token: String) {
        // A lookup result with no SocialSharing value stops here, and nothing is downloaded.
        val socialSharing = getByProductIntegrationIdNew(purchaseOrderId).valueOrNull<SocialSharing>() ?: return
        // Only this suspend path skips files already stored for this user and external id. The Rx
        // downloadQrCode downloads whenever a record exists.
        val isQrCodeExist = disclaimerFileSource.isQrCodeExist(userId, socialSharing.qrCodeExternalId)
        if (!isQrCodeExist) {
            downloadAndSaveQrCode(userId, socialSharing, token)
        }
    }

    override suspend fun saveSocialSharing(socialSharingDto: SocialSharingDto, purchaseOrderId: String) {
        // The mapper pairs the DTO with purchaseOrderId, which later lookups pass as the
        // productIntegrationId key.
        dao.saveSuspend(SocialSharingMappers.toSocialSharingDBO(socialSharingDto, purchaseOrderId))
    }

    override fun saveSocialSharingLocal(
        socialSharingDto: SocialSharingDto,
        purchaseOrderId: String
    ): Completable {
        return dao.saveRx(SocialSharingMappers.toSocialSharingDBO(socialSharingDto, purchaseOrderId))
    }

    override suspend fun removeSocialSharingSuspend(purchaseOrderId: String) {
        // Calls the non-suspending DAO removal directly, on whatever dispatcher the caller uses.
        removeSocialSharing(purchaseOrderId)
    }

    suspend fun downloadAndSaveQrCode(
        userId: Int,
        socialSharing: SocialSharing,
        token: String
    ) {
        // A product without a QR code has none to fetch.
        if (socialSharing.qrCodeExternalId.isEmpty()) return
        (safeApiCall {
            // Anything but a SuccessResult whose payload is a ResponseBody skips both the save and
            // the path update.
            fileDownloadApi.downloadFileWithExternalFileIdSuspend(
                countryCode = token,
                externalFileId = socialSharing.qrCodeExternalId
            )
        } as? SuccessResult)?.result?.let { it as? ResponseBody }?.let { responseBody ->
            val qrCodePath = disclaimerFileSource.saveQrCodeToInternalStorage(
                productId = userId,
                inputStream = responseBody.byteStream(),
                fileName = socialSharing.qrCodeExternalId
            )
            // Runs only after the save call returns, so the record gets the path that call
            // produced.
            dao.updateQrCodePathByProductIntegrationId(
                productIntegrationId = socialSharing.productIntegrationId,
                qrCodePath = qrCodePath
            )
        }
    }

    override fun downloadQrCode(
        userId: Int,
        purchaseOrderId: String,
        token: String
    ): Completable {
        // rxCompletable runs the suspend download inside the Rx chain. A result that maps to no
        // value completes with no work done.
        return dao.getByProductIntegrationId(purchaseOrderId)
            .flatMapCompletable { result: DBOResult<SocialSharingDBO> ->
                rxCompletable {
                    result.toRequestResult { SocialSharingMappers.toSocialSharing(it) }.valueOrNull<SocialSharing>()
                        ?.let { downloadAndSaveQrCode(userId, it, token) }
                }
            }
    }

    override fun getByProductIntegrationId(purchaseOrderId: String): Single<RequestResult<SocialSharing>> {
        // Wraps the DAO result into a RequestResult without downloading anything.
        return dao.getByProductIntegrationId(purchaseOrderId)
            .map { socialSharingDBO ->
                socialSharingDBO.toRequestResult { SocialSharingMappers.toSocialSharing(it) }
            }
    }

    override suspend fun getByProductIntegrationIdNew(purchaseOrderId: String): RequestResult<SocialSharing> =
        dao.getByProductIntegrationIdNew(purchaseOrderId)
            .toRequestResult { SocialSharingMappers.toSocialSharing(it) }

    override fun removeSocialSharing(purchaseOrderId: String) {
        // Non-suspending, non-Rx DAO call; removeSocialSharingRx returns the DAO's Completable
        // form instead.
        dao.removeSocialSharing(purchaseOrderId)
    }

    override fun removeSocialSharingRx(purchaseOrderId: String): Completable {
        return dao.removeSocialSharingRx(purchaseOrderId)
    }
}
