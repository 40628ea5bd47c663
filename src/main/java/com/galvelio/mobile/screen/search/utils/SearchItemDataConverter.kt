/*
 * Turns a search response into the items shown on the search screen, choosing for each product a
 * plain item, a group of similar products, or a product with several model numbers, and adding
 * local download state and procedure progress read from the repository. getSearchItemData filters
 * the page and hands the products to getItemDataList, which dispatches each one to a builder. The
 * converter keeps state between calls, the stored count and the first page's product ids, so a new
 * search must start with isCleanAlreadyGroupedIds set to true before later pages are filtered
 * against that page. Building a grouped item can delete stale group records through the
 * repository.
 */
package com.galvelio.mobile.screen.search.utils

import com.galvelio.database.dao.group_product_model.GroupProductModelDBO
import com.galvelio.mobile.screen.search.SearchRepository
import com.galvelio.mobile.screen.search.model.SearchItemData
import com.galvelio.mobile.screen.search.model.SearchResult
import com.galvelio.mobile.utils.LabsModeModule
import app.product2.ProductShortInfoDto
import app.product2.SearchDto

class SearchItemDataConverter(
    private val repo: SearchRepository,
    private val labsModeModule: LabsModeModule,
){
    /**
     * Survives between calls and changes only when isUpdateCount is true, so later pages keep
     * reporting the first stored total; it stays 0 if it was never updated.
     */
    private var count = 0
    /**
     * Holds ids from the first page, including products nested inside groups, so later pages can
     * drop anything already shown at top level or inside a group.
     */
    private val firstPageProductIds = mutableListOf<Int>()

    fun getSearchItemData(searchDTO: SearchDto, isCleanAlreadyGroupedIds : Boolean, isUpdateCount: Boolean = false): SearchResult {
        if(isUpdateCount) {
            this.count = searchDTO.getCount()
        }
        val filteredProductList = if (isCleanAlreadyGroupedIds){
            // Clearing here starts a new search; ids from a previous search would otherwise hide
            // products from this one.
            firstPageProductIds.clear()
            val firstPageSimilarProductsIds = getSimilarProductIds(searchDTO.getProducts().orEmpty())
            // Example: the page holds A (similar B, C), B and D; the similar ids are [B, C], so
            // dtoList becomes [A, D] because B already shows inside A's group, and the stored ids
            // become [B, C, A, D].
            val dtoList = searchDTO.getProducts()?.filter { !firstPageSimilarProductsIds.contains(it.id) }.orEmpty()
            //to make exclusively groped in first page
            firstPageProductIds.addAll(firstPageSimilarProductsIds)
            firstPageProductIds.addAll(dtoList.map { it.id })
            dtoList
        }else {
            // Ids from later pages are not added, so a product repeated across two later pages is
            // not dropped; only first-page ids are excluded.
            searchDTO.getProducts()?.filter { !firstPageProductIds.contains(it.id) }.orEmpty()
        }


        return SearchResult(
            searchDTO.searchId,
            count,
            getItemDataList(filteredProductList)
        )
    }

    /**
     * The order of checks matters: a product with similar products becomes a grouped item even
     * when it also has model numbers.
     */
    fun getItemDataList(dtoList: List<ProductShortInfoDto>): List<SearchItemData> {
        return dtoList.map { dto ->
            when {
                dto.hasSimilarSearchProducts() -> getGroupedItemData(dto)
                dto.hasModelNumbers() -> getMultiplyModelNumberItemData(dto)
                else -> getGeneralItemData(dto)
            }
        }
    }

    private fun getSimilarProductIds(products: List<ProductShortInfoDto>?): List<Int> {
        // With a null list, `null == false` is false, so there is no early return and the
        // safe-call chain below yields an empty list instead.
        if (products?.any { it.hasSimilarSearchProducts() } == false) return emptyList()
        return products?.filter { it.hasSimilarSearchProducts() }
            ?.flatMap { it.similarSearchProductDtoList?.map { produt -> produt.id } ?: emptyList() }
            ?: emptyList()
    }

    private fun getGeneralItemData(productDto: ProductShortInfoDto): SearchItemData.GeneralItem {
        // Products absent from the local store get TempProductData defaults: not downloaded and no
        // progress.
        val product = getTempProductData(productDto.id)
        return SearchItemData.GeneralItem(
            productId = productDto.id,
            procedureSelectedStep = product.procedureSelectedStep,
            procedureStepsCount = product.procedureStepsCount,
            imageUrl = imageUrl(productDto.imageLink),
            isProductDownloaded = product.isDownloaded,
            productIntegrationId = productDto.productIntegrationId.orEmpty(),
        ).apply {
            name = productDto.name.orEmpty()
            manufactureName = productDto.manufactureName.orEmpty()
            modelNumber = productDto.getModelNumber()
            isSecured = productDto.isSecured()
            isPro = productDto.isPro()
            status = productDto.status.orEmpty()
            isUnlisted = productDto.isUnlisted
            productVersionIntegrationId = productDto.productVersionIntegrationId.orEmpty()
            modelIntegrationId = productDto.modelIntegrationId.orEmpty()
            // The model integration id is shown only when labs mode and its search option are both
            // on.
            showModelIntegrationId = labsModeModule.isLabsModeEnabled &&
                    labsModeModule.isShowModelIntegrationIdInSearch
        }
    }

    private fun getGroupedItemData(productDto: ProductShortInfoDto): SearchItemData.GroupedModelNumbersItem {
        val groupedDropDownItemList = getGroupedDropDownItemList(productDto)
        // The group counts as downloaded if any of its dropdown entries, the main product or a
        // similar one, is downloaded.
        val isProductDownloaded = groupedDropDownItemList.firstOrNull { it.isProductDownloaded } != null
        // Group records are matched by the raw name and manufacturer, with null replaced by an
        // empty string.
        val groupedProduct = repo.getGroupedProductModelBy(productDto.name.orEmpty(), productDto.manufactureName.orEmpty())

        val (localSelectedStep, procedureStepsCount) = getActualGroupedProgress(groupedProduct.orEmpty(), groupedDropDownItemList)

        // Example: entries with urls "x", "" and "x" give ["x"].
        val imageUrlList = groupedDropDownItemList
            .filter { it.imageUrl.isNotBlank() }
            .distinctBy { it.imageUrl }
            .map { it.imageUrl }
        return SearchItemData.GroupedModelNumbersItem(
            groupName = productDto.name.orEmpty(),
            procedureSelectedStep = localSelectedStep,
            procedureStepsCount = procedureStepsCount,
            imageUrlList = imageUrlList,
            dropDownItemList = groupedDropDownItemList,
            isDownloaded = isProductDownloaded,
        ).apply {
            name = productDto.name.orEmpty()
            manufactureName = productDto.manufactureName.orEmpty()
            modelNumber = productDto.getModelNumber()
            isSecured = productDto.isSecured()
            isPro = productDto.isPro()
            status = productDto.status.orEmpty()
            isUnlisted = productDto.isUnlisted
            productVersionIntegrationId = productDto.productVersionIntegrationId.orEmpty()
            modelIntegrationId = productDto.modelIntegrationId.orEmpty()
            showModelIntegrationId = labsModeModule.isLabsModeEnabled &&
                    labsModeModule.isShowModelIntegrationIdInSearch
        }
    }

    /**
     * Checks each stored group record against the dropdown entry whose productId equals the
     * record's recentProduct, and skips records with no such entry. A downloaded match with
     * progress overwrites the result, so the last matching record wins. Example: records for
     * products 5 (step 3 of 10) and then 7 (step 2 of 8) return (2, 8).
     */
    fun getActualGroupedProgress(groupedProductModelList: List<GroupProductModelDBO>,
                                 dropDownItemList: List<SearchItemData.DropDownItem>): Pair<Int, Int> {
        var localSelectedStep = 0
        var procedureStepsCount = 0
        groupedProductModelList.forEach { db ->
            dropDownItemList.firstOrNull { it.productId == db.recentProduct }?.let {
                if (it.isProductDownloaded) {
                    val tempData = getTempProductData(it.productId)
                    // The step is 1-based, so 0 means no procedure record; skipping it keeps a
                    // value found earlier.
                    if (tempData.procedureSelectedStep > 0) {
                        localSelectedStep = tempData.procedureSelectedStep
                        procedureStepsCount = tempData.procedureStepsCount
                    }
                }else{
                    // the recent product of this group is no longer downloaded
                    repo.deleteGropedProduct(db)
                }
            }
        }

        return localSelectedStep to procedureStepsCount
    }

    private fun getGroupedDropDownItemList(productDto: ProductShortInfoDto): ArrayList<SearchItemData.DropDownItem> {
        // The group's own product comes first, followed by its similar products in response order.
        val entireList = arrayListOf(productDto)
            .apply {
                addAll(productDto.similarSearchProductDtoList ?: emptyList())
            }
        return getDropDownGroupedItemList(entireList)
    }

    /**
     * Each product contributes one entry per model number, or one entry with no model number when
     * its list is null or empty.
     */
    private fun getDropDownGroupedItemList(similarSearchProductDtoList: List<ProductShortInfoDto>): ArrayList<SearchItemData.DropDownItem> {
        val dropDownList = arrayListOf<SearchItemData.DropDownItem>()
        similarSearchProductDtoList.forEach { dto ->
            val selectedModelNumber = dto.modelNumberList
            // Two repository lookups run for each product in the group.
            val currentModelNumber = repo.getModelNumberByProductId(dto.id)
            // Downloaded means a stored product exists and its downloadDate is not blank.
            val isProductDownloaded = repo.getProductById(dto.id)
                ?.downloadDate.isNullOrBlank().not()

            val dropItems = if (!selectedModelNumber.isNullOrEmpty()) {
                selectedModelNumber.map {
                    SearchItemData.DropDownItem(
                        productId = dto.id,
                        isProductDownloaded = isProductDownloaded,
                        imageUrl = imageUrl(dto.imageLink),
                        productIntegrationId = dto.productIntegrationId.orEmpty(),
                    ).apply {
                        // Marks the entry whose model number equals the one stored for this
                        // product; if nothing is stored, no entry is selected.
                        isSelected = it == currentModelNumber
                        modelNumber = it
                        productVersionIntegrationId = dto.productVersionIntegrationId.orEmpty()
                    }
                }
            } else {
                listOf(
                    SearchItemData.DropDownItem(
                        productId = dto.id,
                        isProductDownloaded = isProductDownloaded,
                        imageUrl = imageUrl(dto.imageLink),
                        productIntegrationId = dto.productIntegrationId.orEmpty(),
                    ).apply {
                        productVersionIntegrationId = dto.productVersionIntegrationId.orEmpty()
                    }
                )
            }
            dropDownList.addAll(dropItems)
        }

        return dropDownList
    }

    private fun getMultiplyModelNumberItemData(productDto: ProductShortInfoDto): SearchItemData.MultipleModelNumbersItem {
        val dropDownList = getMultiplyDropDownItemList(productDto)
        val product = getTempProductData(productDto.id)
        return SearchItemData.MultipleModelNumbersItem(
            productId = productDto.id,
            procedureSelectedStep = product.procedureSelectedStep,
            procedureStepsCount = product.procedureStepsCount,
            imageUrl = imageUrl(productDto.imageLink),
            dropDownItemList = dropDownList,
            isDownloaded = product.isDownloaded,
        ).apply {
            name = productDto.name.orEmpty()
            manufactureName = productDto.manufactureName.orEmpty()
            modelNumber = productDto.getModelNumber()
            isSecured = productDto.isSecured()
            isPro = productDto.isPro()
            status = productDto.status.orEmpty()
            isUnlisted = productDto.isUnlisted
            productVersionIntegrationId = productDto.productVersionIntegrationId.orEmpty()
            modelIntegrationId = productDto.modelIntegrationId.orEmpty()
            showModelIntegrationId = labsModeModule.isLabsModeEnabled &&
                    labsModeModule.isShowModelIntegrationIdInSearch
        }
    }

    private fun getMultiplyDropDownItemList(productDto: ProductShortInfoDto): ArrayList<SearchItemData.DropDownItem> {
        val selectedModelNumber = productDto.modelNumberList
        return getMultiplyDropDownItemList(productDto, selectedModelNumber ?: emptyList())
    }

    /**
     * The lookups run once for the product because every entry shares its id. An empty
     * modelNumberList gives an empty dropdown.
     */
    private fun getMultiplyDropDownItemList(productDto: ProductShortInfoDto, modelNumberList: List<String>): ArrayList<SearchItemData.DropDownItem> {
        val dropDownList = arrayListOf<SearchItemData.DropDownItem>()
        val currentModelNumber = repo.getModelNumberByProductId(productDto.id)
        val isProductDownloaded = repo.getProductById(productDto.id)
            ?.downloadDate.isNullOrBlank().not()
        modelNumberList.forEach {
            dropDownList.add(
                SearchItemData.DropDownItem(
                    productId = productDto.id,
                    isProductDownloaded = isProductDownloaded,
                    productIntegrationId = productDto.productIntegrationId.orEmpty(),
                ).apply {
                    isSelected = it == currentModelNumber
                    modelNumber = it
                    productVersionIntegrationId = productDto.productVersionIntegrationId.orEmpty()
                }
            )
        }
        return dropDownList
    }

    /**
     * Picks the procedure record with the highest procedureSelectedStepIndex and makes it 1-based.
     * Example: records with indexes 0 (count 5) and 2 (count 9) give step 3 of 9. With no
     * procedure records the result is 0 of 0, and an unknown product gets all defaults.
     */
    fun getTempProductData(productId: Int): TempProductData {
        return repo.getProductById(productId)
            ?.let {
                val isDownloaded = it.downloadDate.isNullOrBlank().not()
                val procedureDBOStep = it.procedureDBOS()
                    .maxByOrNull { db -> db.procedureSelectedStepIndex }
                val procedureSelectedStep = procedureDBOStep?.procedureSelectedStepIndex?.plus(1) ?: 0
                val procedureStepsCount = procedureDBOStep?.procedureStepsCount ?: 0

                TempProductData(
                    isDownloaded = isDownloaded,
                    procedureStepsCount = procedureStepsCount,
                    procedureSelectedStep = procedureSelectedStep
                )
            } ?: TempProductData()

    }

    /**
     * Null or blank links such as "  " become "", so callers can test with isNotBlank.
     */
    private fun imageUrl(link: String?) = if (link.isNullOrBlank()) "" else link

    /**
     * The defaults mean "not downloaded, no progress" and are returned for products that are not
     * in local storage.
     */
    data class TempProductData(
        val isDownloaded: Boolean = false,
        val procedureStepsCount: Int = 0,
        val procedureSelectedStep: Int = 0
    )
}
