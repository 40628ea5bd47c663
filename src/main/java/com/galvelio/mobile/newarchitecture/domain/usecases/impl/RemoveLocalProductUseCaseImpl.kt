/*
 * Deletes everything stored on the device for one product as a single Completable chain. The
 * public entry stops a running download for that product, processes its step analytics events, and
 * deletes its steps and registrations. clearData then removes its manufacturer, attribute media,
 * tools, parts and purchase lists, model, procedures, sharing consent, disclaimer file, manuals,
 * cached product and notifications, and finally its access keys. The stages are joined with
 * andThen, so each is subscribed only after the previous one completes, and an error stops the
 * rest. The productId overload resolves the product from the local cache first.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases.impl

import app.mapper.ProductCacheApi
import app.registration3.RegistrationRepository
import app.result2.SuccessRequestResult
import app.notifications.NotificationsManager
import app.receipt.ManualsRepository
import app.sharing.AnalyticsConsent
import app.download3.DisclaimerFileSource
import analytics2.AccessKeyStore
import analytics4.AnalyticsEventListener
import com.galvelio.database.dao.attribute.AttributeDao
import com.galvelio.database.dao.manufacturer.ManufactureDao
import com.galvelio.database.dao.parts_list.PartsListDao
import com.galvelio.database.dao.pdf.PdfDao
import com.galvelio.database.dao.procedure.ProcedureDao
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.dao.product_model.ProductModelDAO
import com.galvelio.database.dao.purchase_list.PurchaseListDao
import com.galvelio.database.dao.tool.ToolDao
import com.galvelio.database.dao.video.VideoDao
import com.galvelio.mobile.model.entities.ServiceProduct
import com.galvelio.mobile.newarchitecture.domain.repository.StepRepository
import com.galvelio.mobile.newarchitecture.domain.usecases.RemoveLocalProductUseCase
import com.galvelio.mobile.service.DownloadService
import com.galvelio.mobile.utils.ServiceUtils
import io.reactivex.rxjava3.core.Completable

class RemoveLocalProductUseCaseImpl(
    private val serviceUtils: ServiceUtils,
    private val productService: ServiceProduct,
    private val stepRepositoryV2: StepRepository,
    private val manufactureDao: ManufactureDao,
    private val videoDao: VideoDao,
    private val pdfDao: PdfDao,
    private val attributeDao: AttributeDao,
    private val toolDao: ToolDao,
    private val registrationRepository: RegistrationRepository,
    private val partsListDao: PartsListDao,
    private val purchaseListDao: PurchaseListDao,
    private val productModelDAO: ProductModelDAO,
    private val procedureDao: ProcedureDao,
    private val analyticsConsent: AnalyticsConsent,
    private val disclaimerFileSource: DisclaimerFileSource,
    private val manualsRepository: ManualsRepository,
    private val cache: ProductCacheApi,
    private val accessKeyStore: AccessKeyStore,
    private val notificationsManager: NotificationsManager,
    private val analytics: AnalyticsEventListener
) : RemoveLocalProductUseCase {

    /**
     * Runs the store deletions synchronously inside one Completable.create; if any call throws,
     * the later deletions are skipped and the Completable ends with that error.
     */
    private fun clearData(productDBO: ProductDBO): Completable {
        return Completable.create { emitter ->
            val productId = productDBO.productId
            manufactureDao.deleteByProduct(productDBO)

            // Products without an attribute skip this block; videos and PDFs are deleted by
            // attribute before the attribute row itself.
            productDBO.attribute?.let { attribute ->
                videoDao.deleteByAttribute(attribute)
                pdfDao.deleteByAttribute(attribute)
                attributeDao.delete(attribute)
            }

            toolDao.deleteByProductId(productDBO.productId)

            partsListDao.deleteByProduct(productDBO)

            purchaseListDao.deleteByProductId(productDBO.productId)

            productModelDAO.deleteByProductId(productId)

            procedureDao.deleteByProductId(productDBO.productId)

            analyticsConsent.removeSocialSharing(productDBO.productIntegrationId)

            disclaimerFileSource.deleteVdsFile(productId, productDBO.snapFilePath)

            manualsRepository.removeLocalByProductId(productId)

            cache.deleteLocalProduct(productDBO)

            notificationsManager.deleteAllByProduct(productId)

            // The access key Completable is subscribed only after this completes, so access keys
            // are removed last and remain if an earlier deletion fails.
            emitter.onComplete()
        }.andThen(
            accessKeyStore.deleteByProductId(
                productDBO.productId
            )
        )
    }

    private fun sendStepEventsAnalytics(productDBO: ProductDBO): Completable {
        return Completable.create { emitter ->
            analytics.processStepAnalyticsEvent(productDBO.productId)
            emitter.onComplete()
        }
    }

    private fun stopServiceIfNeeded(productDBO: ProductDBO): Completable {
        return Completable.create { emitter ->
            if (serviceUtils.isDownloadingServiceRunning()) {
                val currentServiceProduct = productService.serviceProduct
                // The download service is stopped only when it is running and its current product
                // has the same productId; a null current product or a different product leaves the
                // download running.
                if (currentServiceProduct != null && currentServiceProduct.productId == productDBO.productId) {
                    DownloadService.stopService()
                }
            }
            emitter.onComplete()
        }
    }

    /**
     * Order matters here: a matching download is halted before any data is removed, and step
     * analytics are processed before the product's steps are deleted in the next stage.
     */
    override fun invoke(productDBO: ProductDBO): Completable {
        return stopServiceIfNeeded(productDBO).andThen(sendStepEventsAnalytics(productDBO))
            .andThen(stepRepositoryV2.deleteByProduct(productDBO))
            .andThen(registrationRepository.deleteByProduct(productDBO))
            .andThen(clearData(productDBO))
    }

    /**
     * Looks the product up in the local cache; any non-success result completes without deleting
     * anything.
     */
    override fun invoke(productId: Int): Completable {
        return cache.getLocalProductDBOByProductId(
            productId
        ).flatMapCompletable { result ->
            if (result is SuccessRequestResult) {
                invoke(result.value as ProductDBO)
            } else {
                Completable.complete()
            }
        }
    }
}
