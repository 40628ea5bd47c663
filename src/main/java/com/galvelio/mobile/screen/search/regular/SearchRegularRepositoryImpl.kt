/*
 * Implements regular search on top of BaseSearchRepository, which receives the DAOs, file source
 * and connector service passed in here. The cached path queries the product DAO by keywords and
 * converts the rows into a SearchDto through ModelConverter. The paged path delegates to the
 * inherited searchProducts, then applies the secured product ids from the access key DAO to the
 * result.
 */
package com.galvelio.mobile.screen.search.regular

import app.download3.DisclaimerFileSource
import app.download4.ConnectorService
import app.product2.SearchDto
import com.galvelio.database.dao.access_key.AccessKeyDao
import com.galvelio.database.dao.group_product_model.GroupProductModelDao
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.product_model.ProductModelDAO
import com.galvelio.mobile.screen.search.BaseSearchRepository
import com.galvelio.mobile.screen.search.utils.setSecuredIds
import com.galvelio.mobile.utils.ModelConverter
import io.reactivex.rxjava3.core.Single

class SearchRegularRepositoryImpl(
    fileManager: DisclaimerFileSource,
    productModelDAO: ProductModelDAO,
    groupProductModelDao: GroupProductModelDao,
    connectorService: ConnectorService,
    private val modelConverter: ModelConverter,
    private val productDAO: ProductDAO,
    private val accessKeyDao: AccessKeyDao
) : BaseSearchRepository(
    productDAO,
    fileManager,
    connectorService,
    productModelDAO,
    groupProductModelDao
), SearchRegularRepository {

    override fun getCachedProductsByQuery(searchQuery: String): SearchDto {
        // Splits on single spaces, so "red  shoe" becomes ["red", "", "shoe"], and the DAO
        // receives the empty keyword between them.
        val dboList = productDAO.queryForByKeywords(searchQuery.split(" "))
        return SearchDto(modelConverter.transformToSearchItemList(dboList))
    }

    /**
     * A null searchId is passed on as "", so searchProducts never gets null. getSecuredProductsId
     * runs as soon as this method is called, before anyone subscribes to the returned Single.
     */
    override fun getSearchDTOByQuery(
        searchString: String,
        quantity: Int,
        offset: Int,
        searchId: String?,
        isGroupByName: Boolean
    ): Single<SearchDto> =
        searchProducts(
            searchString,
            quantity,
            offset,
            searchId ?: "",
            isGroupByName
        ).setSecuredIds(accessKeyDao.getSecuredProductsId())
}
