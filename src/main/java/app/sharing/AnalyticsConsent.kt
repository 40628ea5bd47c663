/*
 * Declares the store for a product's social-sharing link and QR code, keyed by a purchase order id
 * string. Download, lookup and removal each come both as a suspend function for coroutine callers
 * and as an RxJava type for reactive callers.
 */
package app.sharing

import api.dto.SocialSharingDto
import app.result2.RequestResult
import app.sharing2.SocialSharing
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable

/**
 * The social-sharing store (link and QR code per product integration id); SocialSharingQrRepository
 * implements it.
 */
interface AnalyticsConsent {
    suspend fun downloadQrCodeSuspend(userId: Int, purchaseOrderId: String, token: String)
    suspend fun saveSocialSharing(socialSharingDto: SocialSharingDto, purchaseOrderId: String)
    fun saveSocialSharingLocal(socialSharingDto: SocialSharingDto, purchaseOrderId: String): Completable
    suspend fun removeSocialSharingSuspend(purchaseOrderId: String)
    fun downloadQrCode(userId: Int, purchaseOrderId: String, token: String): Completable
    /**
     * The Rx lookup emits its RequestResult once through a Single; getByProductIntegrationIdNew
     * returns the same type directly.
     */
    fun getByProductIntegrationId(purchaseOrderId: String): Single<RequestResult<SocialSharing>>
    suspend fun getByProductIntegrationIdNew(purchaseOrderId: String): RequestResult<SocialSharing>
    /**
     * This removal returns nothing, so unlike the two other removals its caller cannot wait for it
     * to finish.
     */
    fun removeSocialSharing(purchaseOrderId: String)
    fun removeSocialSharingRx(purchaseOrderId: String): Completable
}
