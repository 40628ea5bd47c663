/*
 * Serves product lists for one manufacturer, either from the local product table or from the
 * remote connector. Each result is wrapped in a SearchDto with secured ids taken from the access
 * key table. The local path reads rows by manufacturer and converts them to search items. When a
 * query is given, it then filters those items in memory by a case-insensitive substring match. The
 * remote path turns the page number into an offset and asks the connector for a page of 24.
 * Conversion and filtering run inside flatMap, so they happen only after the upstream Single
 * emits.
 */
package com.galvelio.mobile.screen.search.bybrand

import app.download3.DisclaimerFileSource
import app.download4.ConnectorService
import app.product2.ProductShortInfoDto
import app.product2.SearchDto
import com.galvelio.database.dao.access_key.AccessKeyDao
import com.galvelio.database.dao.group_product_model.GroupProductModelDao
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.dao.product_model.ProductModelDAO
import com.galvelio.mobile.screen.search.BaseSearchRepository
import com.galvelio.mobile.screen.search.utils.setSecuredIds
import com.galvelio.mobile.utils.ModelConverter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

class SearchByBrandRepositoryImpl(
    connectorService: ConnectorService,
    fileManager: DisclaimerFileSource,
    productModelDAO: ProductModelDAO,
    groupProductModelDao: GroupProductModelDao,
    private val productDAO: ProductDAO,
    private val modelConverter: ModelConverter,
    private val accessKeyDao: AccessKeyDao
) : BaseSearchRepository(productDAO, fileManager, connectorService, productModelDAO, groupProductModelDao), SearchByBrandRepository {

    /**
     * Emits the manufacturer's rows converted to search items. Secured ids are read inside the
     * create block, so the read happens when conversion runs, not when this Single is built.
     */
    override fun getLocalProducts(manufacturerId: Int) = productDAO.queryProductsByManufacturerId(manufacturerId)
        .flatMap(::deliverConvertedLocalProducts)

    private fun deliverConvertedLocalProducts(list: List<ProductDBO>) = Single.create<SearchDto> { subscriber ->
        val mappedList = modelConverter.transformToSearchItemList(list)
        // Any exception thrown here by the converter or the DAO is delivered as an error by
        // Single.create rather than escaping.
        val securedProductSearchDto = SearchDto(mappedList).setSecuredIds(accessKeyDao.getSecuredProductsId())
        subscriber.onSuccess(securedProductSearchDto)
    }

    /**
     * Reuses the unfiltered lookup, so secured ids are applied there and again after filtering,
     * and the access key table is read twice.
     */
    override fun getLocalProducts(manufacturerId: Int, searchQuery: String) = getLocalProducts(manufacturerId)
        .flatMap { filterLocalProductsByQuery(searchQuery, this, it) }

    /**
     * The only caller passes this instance as search, so search.accessKeyDao is the class's own
     * DAO.
     */
    private fun filterLocalProductsByQuery(
        searchQuery: String,
        search: SearchByBrandRepositoryImpl,
        list: SearchDto
    ): Single<SearchDto> {
        val mutable = mutableListOf<ProductShortInfoDto>()

        // A null product list leaves the result empty rather than failing.
        list.getProducts()?.forEach { product ->
            val query = "${product.manufactureName} ${product.name} ${product.getModelNumber()} ${product.searchKeywords}".trim()
            val fields = query.lowercase()
            if (fields.isNotEmpty()) {
                // The text is lowercased and the query is trimmed and lowercased, so matching
                // ignores case. A blank query matches every product whose joined text is
                // non-empty.
                if (fields.contains(searchQuery.trim().lowercase())) {
                    mutable.add(product)
                }
            }
        }
        return createLocalProductsObservable(search, mutable)
    }

    private fun createLocalProductsObservable(search: SearchByBrandRepositoryImpl, mutable: MutableList<ProductShortInfoDto>) =
        Single.create<SearchDto> { emitLocalProductsSuccess(mutable, search, it) }

    private fun emitLocalProductsSuccess(
        list: List<ProductShortInfoDto>,
        search: SearchByBrandRepositoryImpl,
        subscriber: SingleEmitter<SearchDto>
    ) {
        val securedProductSearchDto = SearchDto(list).setSecuredIds(search.accessKeyDao.getSecuredProductsId())
        subscriber.onSuccess(securedProductSearchDto)
    }

    /**
     * With page 2 the offset is 48, so the connector is asked for 24 items starting at item 48. A
     * null searchId is sent as an empty string.
     */
    override fun getProductsBrandByQuery(
        manufacturerId: Int,
        page: Int,
        searchId: String?,
        searchQuery: String,
        isGroupByName: Boolean
    ) = with(connectorService) {
        // 24 products are requested per page
        val offset = 24 * page
        val connectorResult = getProductsByBrandQuery(
            manufacturerId,
            24,
            offset,
            searchId ?: "",
            searchQuery,
            isGroupByName
        )
        // Unlike the local path, getSecuredProductsId is called while this method runs, not when
        // the Single is subscribed.
        connectorResult
            .flatMap { createBrandProductsObservable(it) }
            .setSecuredIds(accessKeyDao.getSecuredProductsId())
    }

    /**
     * Re-emits the connector's SearchDto unchanged through a new Single.
     */
    private fun createBrandProductsObservable(it: SearchDto): Single<SearchDto> {
        return Single.create<SearchDto> { subscriber -> deliverBrandProducts(it, subscriber) }
    }

    private fun deliverBrandProducts(it: SearchDto, subscriber: SingleEmitter<SearchDto>) {
        subscriber.onSuccess(it)
    }
}
