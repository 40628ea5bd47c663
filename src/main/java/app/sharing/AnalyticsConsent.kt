package app.sharing

import api.dto.SocialSharingDto
import app.result2.RequestResult
import app.sharing2.SocialSharing
import io.reactivex.rxjava3.core.Single as b0_2
import io.reactivex.rxjava3.core.Completable as b_2

/**
 * The social-sharing store (link and QR code per product integration id); SocialSharingQrRepository
 * implements it.
 */
interface AnalyticsConsent {
    suspend fun downloadQrCodeSuspend(userId: Int, purchaseOrderId: String, token: String)
    suspend fun saveSocialSharing(socialSharingDto: SocialSharingDto, purchaseOrderId: String)
    fun saveSocialSharingLocal(socialSharingDto: SocialSharingDto, purchaseOrderId: String): b_2
    suspend fun removeSocialSharingSuspend(purchaseOrderId: String)
    fun downloadQrCode(userId: Int, purchaseOrderId: String, token: String): b_2
    fun getByProductIntegrationId(purchaseOrderId: String): b0_2<RequestResult<SocialSharing>>
    suspend fun getByProductIntegrationIdNew(purchaseOrderId: String): RequestResult<SocialSharing>
    fun removeSocialSharing(purchaseOrderId: String)
    fun removeSocialSharingRx(purchaseOrderId: String): b_2
}
