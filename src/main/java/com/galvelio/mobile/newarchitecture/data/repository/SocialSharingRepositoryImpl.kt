/*
 * Stores social-sharing records through a DAO and fetches the QR code image each record refers to.
 * Saving maps a DTO into a database object, and reads map database objects into domain entities
 * inside the same response wrapper. A QR download first reads the stored record and stops if the
 * file already exists locally. Otherwise it downloads by external file id, writes the stream
 * through the file manager, and then writes the resulting local path back onto the record. A
 * single shared instance lives in the companion object until it is cleared.
 */
package com.galvelio.mobile.newarchitecture.data.repository

import app.crashreport.BiltLogger2 as Logger
import app.download4.ConnectorService
import com.galvelio.selteza.api.product.SocialSharingDTO
import com.galvelio.database.socialsharing.SocialSharingDBO
import com.galvelio.database.socialsharing.SocialSharingDao
import com.galvelio.database.utils.DBOResponse
import com.galvelio.database.utils.Empty
import com.galvelio.database.utils.Error
import com.galvelio.database.utils.Success
import com.galvelio.mobile.model.Services
import com.galvelio.mobile.newarchitecture.data.mapper.socialsharing.SocialSharingDBOToEntityMapper
import com.galvelio.mobile.newarchitecture.data.mapper.socialsharing.SocialSharingDtoToDBObjectMapper
import com.galvelio.mobile.newarchitecture.domain.entities.socialsharing.SocialSharingEntity
import com.galvelio.mobile.newarchitecture.domain.repository.SocialSharingRepository
import com.galvelio.mobile.utils.FileManager
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import java.io.InputStream

class SocialSharingRepositoryImpl(
    private val socialSharingDao: SocialSharingDao,
    private val connectorService: ConnectorService,
    private val fileManager: FileManager,
    private val logger: Logger
) : SocialSharingRepository {

    override fun saveSocialSharingLocal(
        socialSharingDTO: SocialSharingDTO,
        productIntegrationId: String
    ): Completable {
        // The product integration id is handed to the mapper together with the DTO, so the saved
        // object carries the id that later lookups and removals use.
        return socialSharingDao.save(
            SocialSharingDtoToDBObjectMapper.map(socialSharingDTO, productIntegrationId)
        ).toV3()
    }

    override fun removeSocialSharing(productIntegrationId: String) {
        socialSharingDao.removeSocialSharing(productIntegrationId)
    }

    override fun removeSocialSharingRx(productIntegrationId: String): Completable  =
        socialSharingDao.removeSocialSharingRx(productIntegrationId).toV3()


    override fun getByProductIntegrationId(
        productIntegrationId: String
    ): Single<DBOResponse<SocialSharingEntity?>> {
        // Each variant is rebuilt rather than passed through because the wrapped type changes from
        // the database object to the entity. Empty stays Empty, and Error keeps its original
        // exception.
        return socialSharingDao.getByProductIntegrationId(productIntegrationId).toV3()
            .map { response ->
                when (response) {
                    is Success -> Success(
                        SocialSharingDBOToEntityMapper.map(response.value)
                    )

                    is Empty -> Empty
                    is Error -> Error(response.exception)
                }
            }
    }

    override fun clearInstance() {
        // Only the cached reference is dropped, so the next getInstance call builds a fresh
        // repository from Services.
        INSTANCE = null
    }

    override fun downloadQrCode(productId: Int, productIntegrationId: String): Completable {
        return socialSharingDao.getByProductIntegrationId(productIntegrationId).toV3()
            .flatMapCompletable { response: DBOResponse<SocialSharingDBO> ->
                when (response) {
                    is Success -> {
                        // The check uses both the product id and the external id, so a repeat call
                        // for a file already on disk makes no network request.
                        if (!fileManager.isQrCodeExist(productId, response.value.qrCodeExternalId)) {
                            // Failures in the download, the file write or the path update are
                            // turned into completion here, so downloadQrCode still completes and
                            // nothing is logged for them.
                            download(productId, response.value).onErrorComplete()
                        } else {
                            Completable.complete()
                        }
                    }
                    is Error -> {
                        // Lookup errors are logged and then swallowed, so this method's
                        // Completable does not signal an error from this branch.
                        logger.e(response.exception)
                        Completable.complete()
                    }
                    is Empty ->{
                        // Without a stored record there is no external id to download.
                        Completable.complete()
                    }
                }
            }
    }

    private fun download(
        productId: Int,
        socialSharingDBO: SocialSharingDBO
    ): Completable {
        // The steps run in order: download, write to storage to get a path, then persist the path.
        // A failure stops the later steps, so the record is updated only after the file is
        // written.
        return connectorService.downloadFileWithExternalFileId(socialSharingDBO.qrCodeExternalId)
            .flatMap { responseBody->
                saveQrCodeToInternalStorage(
                    productId,
                    responseBody.byteStream(),
                    socialSharingDBO
                )
            }
            .flatMapCompletable { localPath ->
                updateSocialSharing(
                    socialSharingDBO.productIntegrationId,
                    localPath
                )
            }
    }

    private fun saveQrCodeToInternalStorage(
        productId: Int,
        inputStream: InputStream,
        socialSharingDBO: SocialSharingDBO
    ) = Single.create { e: SingleEmitter<String> ->
        val path = fileManager.saveQrCodeToInternalStorage(
            productId,
            inputStream,
            socialSharingDBO.qrCodeExternalId
        )
        // Any exception thrown by the file write inside Single.create is delivered as an error to
        // the download chain.
        e.onSuccess(path)
    }

    private fun updateSocialSharing(productIntegrationId: String, path: String) =
        socialSharingDao.updateByProductIntegrationId(productIntegrationId, path).toV3()

    companion object {

        // Filled by getInstance and reset to null by clearInstance.
        private var INSTANCE: SocialSharingRepository? = null

        // Builds from Services on the first call or after clearInstance, then returns the same
        // object.
        @JvmStatic
        fun getInstance(): SocialSharingRepository =
            INSTANCE
                ?: SocialSharingRepositoryImpl(
                    socialSharingDao = Services.socialSharingDao,
                    connectorService = Services.connectorService,
                    fileManager = Services.fileManager,
                    logger = Services.logger
            ).also { INSTANCE = it }
    }
}
