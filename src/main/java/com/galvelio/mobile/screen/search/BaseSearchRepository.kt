/*
 * Joins local product and model tables, server search and image downloads behind SearchRepository.
 * Search calls first get the device's country code and then flatMap into the SearchApi call, so a
 * failed country lookup fails the search. Koin-injected fields resolve lazily on first use, so the
 * Koin graph must be started before any method that reads them runs. downloadImages starts
 * downloads for up to four images, skipping each one whose object, id or URL is null.
 */
package com.galvelio.mobile.screen.search

import api.dto.ProductDTO
import app.download3.DisclaimerFileSource
import brands.AppSession
import com.galvelio.database.dao.group_product_model.GroupProductModelDBO
import com.galvelio.database.dao.group_product_model.GroupProductModelDao
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.dao.product_model.ProductModelDAO
import io.reactivex.rxjava3.core.Single
import app.storage.ImageCategory
import app.download3.ProductFileStore
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.download4.ConnectorService
import app.accesskey.AccessKeyRepository
import app.geolocation.GeoRepository
import app.product2.SearchDto
import com.galvelio.selteza.api.search.SearchApi

open class BaseSearchRepository(
    private val productDAO: ProductDAO,
    private val fileManager: DisclaimerFileSource,
    val connectorService: ConnectorService,
    private val productModelDAO: ProductModelDAO,
    private val groupProductModelDao: GroupProductModelDao
) :
    SearchRepository,
    KoinComponent {

    /**
     * Lazy Koin lookup: the session is resolved on the first isTabletDevice call, not at
     * construction.
     */
    private val resourceInteractor: AppSession by inject()

    override fun getUrlHost() = connectorService.getUrlHost()

    override fun getProductByIdSingle(productId: Int): Single<ProductDBO> {
        // Wraps the synchronous DAO lookup, so it runs on whatever scheduler the subscriber picks.
        // A null product becomes an IllegalStateException, sent with tryOnError so that an already
        // disposed subscriber does not trigger RxJava's global error handler.
        return Single.create<ProductDBO> { subscriber ->
            val product = getProductById(productId)
            if (product != null) {
                subscriber.onSuccess(product)
            } else {
                subscriber.tryOnError(IllegalStateException("BaseSearchRepository getProductByIdSingle $productId is null"))
            }
        }
    }

    /**
     * These three are also lazy Koin lookups, resolved on the first search call.
     */
    private val searchApi: SearchApi by inject()
    private val geoRepository: GeoRepository by inject()
    private val accessKeyRepository: AccessKeyRepository by inject()

    /**
     * The server's product search for the device's country with the active access keys (none: an empty
     * parameter; the Java repository answers null). The API answers with an RxJava 2 Single, read through its Publisher.
     */
    fun searchProducts(pattern: String, limit: Int, offset: Int, searchId: String, isGroupByName: Boolean): Single<SearchDto> =
        geoRepository.getCountryCode().flatMap { country ->
            Single.fromPublisher(searchApi.searchProducts(country, pattern, limit, offset,
                accessKeyRepository.getAllTokenSHA().orEmpty(), searchId, isGroupByName).toFlowable())
        }

    /** The same search within one brand (manufacturer). */
    fun getProductsByBrandQuery(manufacturerId: Int, limit: Int, offset: Int, searchId: String, query: String, isGroupByName: Boolean): Single<SearchDto> =
        geoRepository.getCountryCode().flatMap { country ->
            Single.fromPublisher(searchApi.getProductsByBrandQuery(country, manufacturerId, limit, offset, searchId,
                accessKeyRepository.getAllTokenSHA().orEmpty(), query, isGroupByName).toFlowable())
        }

    // The image downloads are ProductFileStore's (the file source Koin serves).
    private val fileStore get() = fileManager as ProductFileStore

    override fun isTabletDevice() = resourceInteractor.isTablet()
    override fun isNetworkAvailable(): Boolean = connectorService.isConnected()

    /**
     * A null productDTO does nothing. Each block below checks its own nulls, so a missing
     * manufacturer still lets the parent manufacturer and attribute images download.
     */
    override fun downloadImages(productDTO: ProductDTO?) {
        productDTO?.run {
            // The manufacturer logo is filed under the product id, not the manufacturer id, so it
            // needs both a manufacturer and a productId.
            manufacturer?.let { m ->
                productId?.let { pid ->
                    fileStore.downloadImageIfNotExist(
                        m.brandsViewLogoUrl,
                        ImageCategory.MANUFACTURER,
                        pid.toInt()
                    )
                    // The product-details logo is optional and is stored under the same product
                    // id, in its own image category.
                    m.productViewLogoUrl?.let { downloadProductDetailsLogo(it, pid.toInt()) }
                }
            }

            // The parent manufacturer's logo is keyed by its manufacturerId. No productId is
            // needed here.
            parentManufacturer?.let { pm ->
                pm.manufacturerId?.let { mid ->
                    val intMId = mid.toInt()
                    // The directory comes from the DisclaimerFileSource interface, while the
                    // download itself goes through the ProductFileStore cast.
                    val file = fileManager.getFileDir(
                        intMId,
                        ImageCategory.PARENT_MANUFACTURER
                    )
                    // Unlike the other images, this loads into an explicit directory rather than
                    // calling downloadImageIfNotExist.
                    fileStore.loadImageToDir(
                        pm.productViewLogoUrl ?: "",
                        file
                    )
                }
            }

            // The thumbnail is filed under ImageCategory.IMAGE with the product id, and needs both
            // the attribute and productId.
            attribute?.let { attr ->
                productId?.let { pid ->
                    fileStore.downloadImageIfNotExist(
                        attr.thumbnailImageUrl,
                        ImageCategory.IMAGE,
                        pid.toInt()
                    )
                }
            }
        }
    }

    private fun downloadProductDetailsLogo(productViewLogoUrl: String, productId: Int) {
        fileStore.downloadImageIfNotExist(
            productViewLogoUrl,
            ImageCategory.PRODUCT_DETAILS_LOGO,
            productId
        )
    }

    /**
     * Synchronous DAO read that returns null when no row matches. getProductByIdSingle relies on
     * this null to signal an error.
     */
    override fun getProductById(productId: Int): ProductDBO? =
        productDAO.queryProductById(productId)

    override fun createGroupProductModel(groupProductModelDBO: GroupProductModelDBO) =
        groupProductModelDao.create(groupProductModelDBO)


    override fun getGroupedProductModelBy(
        name: String,
        manufactureName: String
    ): List<GroupProductModelDBO> =
        groupProductModelDao.getGroupedProductModelBy(name, manufactureName)


    override fun deleteGropedProduct(groupProductModelDBO: GroupProductModelDBO) =
        groupProductModelDao.delete(groupProductModelDBO)

    /**
     * The DAO result is returned as a non-null String, which is narrower than the interface's
     * String?.
     */
    override fun getModelNumberByProductId(id: Int): String =
        productModelDAO.getModelNumberByProductId(id)
}
