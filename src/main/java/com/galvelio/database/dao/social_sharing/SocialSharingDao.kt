package com.galvelio.database.dao.social_sharing

import com.galvelio.database.utils.DBOResult
import io.reactivex.rxjava3.core.Single as b0_2
import io.reactivex.rxjava3.core.Completable as b_2

/**
 * Every lookup, delete and update is keyed on productIntegrationId.
 */
interface SocialSharingDao {
    fun getByProductIntegrationId(productIntegrationId: String): b0_2<DBOResult<SocialSharingDBO>>
    suspend fun getByProductIntegrationIdNew(productIntegrationId: String): DBOResult<SocialSharingDBO>
    fun removeSocialSharing(productIntegrationId: String)
    fun removeSocialSharingRx(productIntegrationId: String): b_2
    suspend fun removeSocialSharingSuspend(productIntegrationId: String)
    fun saveRx(socialSharingDBO: SocialSharingDBO): b_2
    suspend fun saveSuspend(socialSharingDBO: SocialSharingDBO)
    /**
     * qrCodePath is stored in the qr_code_internal_url column, which saves of existing rows leave
     * untouched.
     */
    fun updateByProductIntegrationIdRx(productIntegrationId: String, qrCodePath: String): b_2
    suspend fun updateQrCodePathByProductIntegrationId(productIntegrationId: String, qrCodePath: String)
}
