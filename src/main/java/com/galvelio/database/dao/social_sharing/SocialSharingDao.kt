/*
 * Declares the social sharing data access contract, keyed by product integration id, with reads,
 * saves and updates offered as RxJava and suspend calls and removal also as a plain blocking call.
 */
package com.galvelio.database.dao.social_sharing

import com.galvelio.database.utils.DBOResult
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable

interface SocialSharingDao {
    fun getByProductIntegrationId(productIntegrationId: String): Single<DBOResult<SocialSharingDBO>>
    suspend fun getByProductIntegrationIdNew(productIntegrationId: String): DBOResult<SocialSharingDBO>
    fun removeSocialSharing(productIntegrationId: String)
    fun removeSocialSharingRx(productIntegrationId: String): Completable
    suspend fun removeSocialSharingSuspend(productIntegrationId: String)
    fun saveRx(socialSharingDBO: SocialSharingDBO): Completable
    suspend fun saveSuspend(socialSharingDBO: SocialSharingDBO)
    /**
     * Both update methods store qrCodePath in the internal QR code URL column.
     */
    fun updateByProductIntegrationIdRx(productIntegrationId: String, qrCodePath: String): Completable
    suspend fun updateQrCodePathByProductIntegrationId(productIntegrationId: String, qrCodePath: String)
}
