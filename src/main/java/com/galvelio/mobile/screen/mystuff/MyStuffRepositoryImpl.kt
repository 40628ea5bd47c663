/*
 * Builds and caches the grid of products that the screen shows, each backed by a ProductDBO for
 * which isInMyStuff returns true given that product's download state. refreshDataIfNeeded reads
 * every product from productDAO and keeps the ones that pass. It turns each into a GridLayoutVO
 * with a thumbnail link, an update-button flag and a first-image bitmap, then marks secured
 * products and attaches product models before replacing localResultGrid. The other grid methods
 * read or edit that one shared list, so it stays empty until a refresh has run. Remote product
 * info comes separately through myStuffApi, wrapped into a Result.
 */
package com.galvelio.mobile.screen.mystuff

import android.graphics.BitmapFactory
import app.download3.DisclaimerFileSource
import app.mapper.ProductCacheApi
import app.mystuff.MyStuffProductsInfoDTO
import app.result2.safeApiCall
import app.result2.toResult
import com.galvelio.selteza.api.my_stuff.MyStuffApi
import com.galvelio.database.dao.access_key.AccessKeyDao
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.dao.product_model.ProductModelDAO
import com.galvelio.mobile.model.entities.ServiceProduct
import com.galvelio.mobile.model.vo.GridLayoutVO
import com.galvelio.mobile.utils.ServiceUtils
import app.storage.ImageCategory
import io.reactivex.rxjava3.core.Single
import java.io.File
import java.util.Locale

class MyStuffRepositoryImpl(
    private val productDAO: ProductDAO,
    private val productModelDAO: ProductModelDAO,
    private val serviceProduct: ServiceProduct,
    private val serviceUtils: ServiceUtils,
    private val fileManager: DisclaimerFileSource,
    private val accessKeyDao: AccessKeyDao,
    private val productRepository: ProductCacheApi,
    private val myStuffApi: MyStuffApi
) : MyStuffRepository {

    /**
     * The same list instance is handed to every subscriber, so later refreshes, removals and
     * setItem calls change lists that callers already received.
     */
    private val localResultGrid = mutableListOf<GridLayoutVO>()

    /**
     * Emits the cached grid without touching the database, so it holds whatever the last refresh
     * or edit left there.
     */
    override fun getLocalMyStuffItems(): Single<List<GridLayoutVO>> = Single.create { subscriber ->
        subscriber.onSuccess(localResultGrid)
    }

    override fun getRegisteredProducts(): Single<List<GridLayoutVO>> = this.refreshDataIfNeeded()

    /**
     * Runs on subscription. The grid is built first, then secured flags and models are applied to
     * those same objects, and only then is the shared list swapped.
     */
    override fun refreshDataIfNeeded(): Single<List<GridLayoutVO>> = Single.create { subscriber ->
        val localItems = initLocalMyStuffItems()
        localItems.forEach { gridLayoutVO ->
            gridLayoutVO.product?.let {
                val productId = it.productId
                // The bitmap comes from the first entry listFiles returns, and File.listFiles
                // gives no ordering guarantee.
                val fileDirImage: File = fileManager.getFileDir(productId, ImageCategory.IMAGE)
                val list = fileDirImage.list()
                if (list?.isNotEmpty() == true && fileDirImage.exists()) {
                    val productImages = fileDirImage.listFiles()
                    if (productImages != null) {
                        gridLayoutVO.bitmap = BitmapFactory.decodeFile(productImages[0].absolutePath)
                    }
                }
            }
        }
        // A null or empty id list skips marking. Marking only sets isSecured to true and never
        // clears it.
        val secureProductIds = accessKeyDao.getSecuredProductsId()
        if (secureProductIds != null && secureProductIds.isNotEmpty()) {
            localItems.forEach {
                val productDBO = it.product
                if (productDBO != null && secureProductIds.contains(productDBO.productId)) {
                    productDBO.isSecured = true
                }
            }
        }
        // A missing product, or no model for it, leaves the item's existing productModel
        // untouched.
        localItems.forEach {
            val productId = it.product?.productId
            val productModelDBO = getProductModel(productId)
            if (productModelDBO != null) {
                it.productModel = productModelDBO
            }
        }
        // Clearing and then refilling in place keeps the list reference that earlier subscribers
        // hold.
        localResultGrid.clear()
        localResultGrid.addAll(localItems)

        subscriber.onSuccess(localResultGrid)
    }

    override suspend fun getMyStuffProductsInfo(
        countryCode: String,
        productIntegrationIds: List<String>,
    ): Result<MyStuffProductsInfoDTO> {

        // The API call runs inside safeApiCall, and toResult turns its outcome into a Kotlin
        // Result for the caller.
        return safeApiCall {
            myStuffApi.getMyStuffProductsInfo(
                countryCode = countryCode,
                productIntegrationIds = productIntegrationIds
            )
        }.toResult()
    }

    /**
     * Matches by id and removes only the first match. Returning right away avoids iterating on
     * after the list has shrunk.
     */
    override fun removeItem(gridLayoutVO: GridLayoutVO) {
        for (i in localResultGrid.indices) {
            val item = localResultGrid[i]
            if (gridLayoutVO.id == item.id) {
                localResultGrid.remove(localResultGrid[i])
                return
            }
        }
    }

    override fun setItem(position: Int, gridLayoutVO: GridLayoutVO) {
        // position must lie in 0 until the grid's size, or the underlying ArrayList throws
        // IndexOutOfBoundsException.
        localResultGrid[position] = gridLayoutVO
    }

    /**
     * Matching is a case-insensitive substring test on "manufacturer name model keywords". For
     * example, "Acme", "Drill", "X1" and "cordless" give "ACME DRILL X1 CORDLESS", which the query
     * "drill" matches.
     */
    override fun findMyStuffItemsBySearchQuery(searchQuery: String): Single<List<GridLayoutVO>> =
        Single.create { subscriber ->
            val list = mutableListOf<GridLayoutVO>()
            for (vo in localResultGrid) {
                val stringBuilder = StringBuilder()
                val productDBO = vo.product
                if (productDBO != null) {
                    val manufacturerDBO = productDBO.manufacturer
                    if (manufacturerDBO != null) {
                        stringBuilder.append(manufacturerDBO.manufactureName).append(" ")
                    }

                    stringBuilder
                        .append(productDBO.productName).append(" ")
                        .append(productDBO.modelNumber).append(" ")
                        .append(productDBO.searchKeywords)
                }
                // trim drops the trailing separator, and Locale.ROOT keeps uppercasing independent
                // of the device language.
                val strNormalizedContent: String =
                    stringBuilder.trim().toString().uppercase(Locale.ROOT)
                val strNormalizedQuery: String =
                    searchQuery.uppercase(Locale.ROOT)

                // Each cached product is re-read from the database and re-checked with
                // isInMyStuff. A product that is gone from the database, or no longer passes, is
                // dropped even if its text matches.
                if (vo.product != null) {
                    val isVDSFileDownloaded =
                        productRepository.isVDSFileDownloaded(vo.id)
                    val storedProduct = productDAO.queryProductById(vo.id)
                    if (storedProduct != null) {
                        val isInMyStuff = storedProduct.isInMyStuff(isVDSFileDownloaded)
                        if (strNormalizedContent.isNotEmpty() && strNormalizedContent.contains(
                                strNormalizedQuery) && isInMyStuff) {
                            list.add(vo)
                        }
                    }
                } else {
                    if (strNormalizedContent.isNotEmpty() && strNormalizedContent.contains(strNormalizedQuery)) {
                        list.add(vo)
                    }
                }
            }
            subscriber.onSuccess(list)
        }

    /**
     * Calls isVDSFileDownloaded once per stored product and keeps the order that getAll returns.
     */
    fun initLocalMyStuffItems(): MutableList<GridLayoutVO> {
        val mutableList = mutableListOf<GridLayoutVO>()
        val all = productDAO.getAll()
        val iterator = all.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.isInMyStuff(productRepository.isVDSFileDownloaded(next.productId))) {
                mutableList.add(getGridLayoutVO(next))
            }
        }
        return mutableList
    }

    /**
     * A null id skips the DAO and yields null.
     */
    private fun getProductModel(productId: Int?) =
        if (productId != null) productModelDAO.getProductModelByProductId(productId) else null

    private fun getGridLayoutVO(productDBO: ProductDBO): GridLayoutVO {
        val gridLayoutVO = GridLayoutVO(productDBO)
        val attribute = productDBO.attribute
        // A missing attribute or thumbnail URL leaves imageLink as an empty string.
        val thumbnailImageUrl = attribute?.thumbnailImageUrl ?: ""
        gridLayoutVO.imageLink = thumbnailImageUrl

        val updateAvailable = isUpdateAvailable(productDBO)

        // The button is hidden only while the download service is running for this same product.
        // With service product 7 running, product 7 gets false and product 8 gets true.
        if (updateAvailable) {
            val serviceProductDBO = serviceProduct.serviceProduct
            gridLayoutVO.visibleUpdateButton =
                !serviceUtils.isDownloadingServiceRunning() || serviceProductDBO == null || serviceProductDBO.productId != productDBO.productId
        } else {
            gridLayoutVO.visibleUpdateButton = false
        }

        val productId = productDBO.productId
        val fileDirImage: File = fileManager.getFileDir(productId, ImageCategory.IMAGE)
        // The directory's existence is checked before it is listed, so a product with no image
        // folder keeps a null bitmap.
        if (fileDirImage.exists()) {
            val list = fileDirImage.list()
            if (list?.isNotEmpty() == true) {
                val productImages = fileDirImage.listFiles()
                if (productImages != null) {
                    gridLayoutVO.bitmap = BitmapFactory.decodeFile(productImages[0].absolutePath)
                }
            }
        }
        return gridLayoutVO
    }


    private fun isUpdateAvailable(productDBO: ProductDBO): Boolean {
        // True only when the installed assembly version is behind the latest and the VDS file is
        // downloaded. With versions 3 and 5 and a downloaded file it is true, while 5 and 5 gives
        // false without checking the file.
        return if (productDBO.currentAssemblyVersion < productDBO.latestAssemblyVersion) {
            productRepository.isVDSFileDownloaded(productDBO.productId)
        } else false
    }
}
