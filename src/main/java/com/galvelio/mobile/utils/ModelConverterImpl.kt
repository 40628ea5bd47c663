/*
 * Converts between database rows, network DTOs and UI items for products, manufacturers,
 * procedures, tools, purchases and accounts. Instance methods use injected services: a product
 * cache for download checks, a tool DAO queried once per procedure, and a file source whose
 * on-disk folders supply local image paths. Companion methods are plain field mappings from
 * network DTOs to database rows that fill defaults for nulls. transformToSearchItemList filters
 * products and passes each one it keeps to convertProductToSearchItem, and convertProcedureDtoList
 * calls convertToolsDTO for every stored tool.
 */
package com.galvelio.mobile.utils

import app.download3.DisclaimerFileSource
import app.mapper.ProductCacheApi
import app.mapper.toAttributeDBO
import app.product2.ProductShortInfoDto
import api.dto.AttributeDto
import api.dto.ManufacturerDTO
import api.dto.ProcedurePurchaseDTO
import api.dto.ProductDTO
import api.dto.PurchaseDto
import com.galvelio.selteza.api.brands.BrandDTO
import com.galvelio.selteza.api.product.models.ProcedureDTO
import com.galvelio.selteza.api.product.models.ToolAttributesDTO
import com.galvelio.selteza.api.product.models.ToolsDTO
import com.galvelio.database.dao.account.AccountDBO
import com.galvelio.database.attribute.AttributeDBO
import com.galvelio.database.dao.manufacturer.ManufacturerDBO
import com.galvelio.database.dao.procedure.ProcedureDBO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.dao.product.models.StatusFlavor
import com.galvelio.database.dao.product.models.StatusFlavorList
import com.galvelio.database.dao.purchase_list.PurchaseListDBO
import com.galvelio.database.dao.tool.ToolDBO
import com.galvelio.database.dao.tool.ToolDao
import com.galvelio.mobile.model.dto.net.LoginDTO
import com.galvelio.mobile.persistance.toProcedureDTO
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.storage.ImageCategory

class ModelConverterImpl: ModelConverter, KoinComponent {
    /**
     * Koin resolves these lazily on first use, so Koin must be started before any instance method
     * that reads them runs.
     */
    private val productRepository: ProductCacheApi by inject()
    private val toolDao: ToolDao by inject()
    private val fileManager: DisclaimerFileSource by inject()

    /**
     * Null name or image URL become empty strings. When present, the sizes string is cut on ", ",
     * so "S, M, L" gives three sizes while "S,M" stays one. With no toolAttributes or no sizes,
     * the DTO gets no attributes.
     */
    private fun convertToolsDTO(item: ToolDBO): ToolsDTO {
        // attributes is read-only on ToolsDTO: it is given to the constructor.
        return ToolsDTO(_attributes = item.toolAttributes?.sizes?.let { sizes ->
                ToolAttributesDTO().apply {
                    setSizes(sizes.split(", "))
                }
            }).apply {
            name = item.name ?: ""
            imageUrl = item.imageUrl ?: ""
            included = item.included
            optional = item.optional
        }
    }

    override fun convertManufactureToBrandItem(manufacture: ManufacturerDBO) =
        BrandDTO().apply {
            brandName = manufacture.manufactureName

            integrationId = manufacture.integrationId

            // Without a brand logo URL, fall back to a logo file already stored on disk
            when {
                !manufacture.brandLogoUrl.isNullOrEmpty() ->
                    brandLogo = manufacture.brandLogoUrl

                // This branch runs when the brand URL is empty and at least one product exists.
                // when stops here, so a manufacturer with products but no stored logo file keeps
                // brandLogo unset even if productLogoUrl is filled.
                manufacture.productDBOS().isNotEmpty() -> {
                    val productId = manufacture.productDBOS().iterator().next().productId
                    // brandLogo becomes the absolute path of the first entry listFiles returns. A
                    // missing folder, a null listing or an empty folder leaves it unset.
                    fileManager.getFileDir(productId, ImageCategory.MANUFACTURER).run {
                        if (exists()) {
                            val files = listFiles()
                            if (files != null && files.isNotEmpty()) {
                                brandLogo = files[0].absolutePath
                            }
                        }
                    }
                }

                // This branch runs only when the brand URL is empty and there are no products. The
                // folder is keyed by the manufacturer's own id, and the URL itself is not read
                // beyond this check.
                !manufacture.productLogoUrl.isNullOrEmpty() ->
                    fileManager.getFileDir(
                        manufacture.manufactureId,
                        ImageCategory.PARENT_MANUFACTURER
                    ).run {
                        if (exists()) {
                            val files = listFiles()
                            if (files != null && files.isNotEmpty()) {
                                brandLogo = files[0].absolutePath
                            }
                        }
                    }
            }
            id = manufacture.manufactureId
        }

    /**
     * Maps procedures in input order and attaches the tools stored for the given productId and
     * each procedureId. A null or empty query result leaves that DTO's tools unset rather than
     * setting an empty list.
     */
    override fun convertProcedureDtoList(procedures: List<ProcedureDBO>, productId: Int) =
        mutableListOf<ProcedureDTO>().apply {
            for (procedure in procedures) {
                add(procedure.toProcedureDTO().apply {
                    val tools = toolDao.queryByProductIdProcedureId(
                        productId,
                        procedure.procedureId
                    )
                    if (!tools.isNullOrEmpty()) {
                        val toolList = mutableListOf<ToolsDTO>()
                        tools.forEach { item ->
                            toolList.add(convertToolsDTO(item))
                        }
                        setTools(toolList)
                    }
                })
            }
        }

    /**
     * The manufacturer name falls back to an empty string when there is no manufacturer or it has
     * no name. Keywords are cut on ", ", so an empty keyword string gives a one-element list
     * holding an empty string.
     */
    override fun convertProductToSearchItem(product: ProductDBO) =
        ProductShortInfoDto(modelIntegrationId = product.productIntegrationId).apply {
            id = product.productId
            name = product.productName
            setModelNumber(product.modelNumber)
            manufactureName = product.manufacturer?.manufactureName ?: ""
            status = product.status
            searchKeywords = product.searchKeywords.split(", ")
            // The image link is the absolute path of the first entry in the product's IMAGE
            // folder. With no folder or no files, imageLink keeps its default.
            fileManager.getFileDir(product.productId, ImageCategory.IMAGE).run {
                if (exists()) {
                    val files = listFiles()
                    if (files != null && !files.isEmpty()) {
                        imageLink = files[0].absolutePath
                    }
                }
            }
        }

    /**
     * Copies each stored purchase in order. Null text fields become empty strings, and quantity is
     * copied unchanged.
     */
    override fun convertPurchaseList(purchaseList: List<PurchaseListDBO>) =
        mutableListOf<PurchaseDto>().apply {
            for (item in purchaseList) {
                add(PurchaseDto().apply {
                    imageFileName = item.imageFileName ?: ""
                    purchaseDesc = item.purchaseDesc ?: ""
                    purchaseNum = item.purchaseNum ?: ""
                    quantity = item.quantity
                })
            }
        }

    /**
     * Builds one row per purchase, each stamped with the DTO's procedure id. A null purchases list
     * gives an empty result, a null procedureId leaves each row's procedureId at its default, and
     * a null quantity is stored as 0.
     */
    override fun convertPurchaseListByProcedurePurchaseDto(procedurePurchaseDTO: ProcedurePurchaseDTO): List<PurchaseListDBO> {
        val result = mutableListOf<PurchaseListDBO>()
        procedurePurchaseDTO.purchases?.let {
            for (purchaseDto in it) {
                val purchase = PurchaseListDBO()
                procedurePurchaseDTO.procedureId?.let {
                    purchase.procedureId = it.toInt()
                }
                purchase.purchaseDesc = purchaseDto.purchaseDesc
                purchase.purchaseNum = purchaseDto.purchaseNum
                purchase.quantity = purchaseDto.quantity ?: 0
                purchase.imageFileName = purchaseDto.imageFileName
                result.add(purchase)
            }
        }
        return result
    }

    /**
     * Keeps, in input order, only products whose isInMyStuff returns true for their VDS download
     * state. Each product costs one product cache lookup.
     */
    override fun transformToSearchItemList(productList: List<ProductDBO>) =
        mutableListOf<ProductShortInfoDto>().apply {
            if (productList.isNotEmpty()) {
                productList.forEach {
                    val productID = it.productId
                    val isDownloaded = productRepository.isVDSFileDownloaded(productID)
                    if (it.isInMyStuff(isDownloaded))
                        add(convertProductToSearchItem(it))
                }
            }
        }

    companion object {
        /**
         * The account stored after a G2 login (as UserMappers.toAccountDBO stores a login result): a
         * non-numeric user id is stored as 0; no user id gives no account. The caller sets the
         * logged-in flag and the session id.
         */
        fun convertAccount(dto: LoginDTO): AccountDBO? {
            val userId = dto.userid ?: return null
            return AccountDBO(
                userId = userId.toIntOrNull() ?: 0,
                firstName = dto.firstname,
                lastName = dto.lastname,
                email = dto.email,
                authMode = dto.authmode,
                csrf = dto.csrf,
            )
        }

        /** The flat attribute row ProductUtilsImpl stores (the current row: app.mapper's toAttributeDBO). */
        @JvmStatic
        fun convertAttribute(dto: AttributeDto): AttributeDBO {
            val attributes: AttributeDBO = AttributeDBO()
            attributes.snapFileUrl = dto.zipFileUrl
            // A null warranty URL becomes an empty string and a null zip length becomes 0. The
            // other URLs are copied as they are, nulls included.
            attributes.warrantyUrl = dto.warrantyUrl ?: ""
            attributes.snapFileLength = dto.zipFileLength ?: 0
            attributes.disclaimer = dto.disclaimerUrl
            attributes.thumbnailImageUrl = dto.thumbnailImageUrl
            // The nullable flag is stored as an int: only true gives 1, while false and null both
            // give 0.
            attributes.isShowMrfLogo = if (dto.isShowMfrLogo == true) 1 else 0
            return attributes
        }

        /**
         * Copies fields one to one under new names. For example, productViewLogoUrl becomes
         * productLogoUrl and brandsViewLogoUrl becomes brandLogoUrl, which later drive the logo
         * choice in convertManufactureToBrandItem.
         */
        fun convertManufacturer(dto: ManufacturerDTO): ManufacturerDBO {
            return ManufacturerDBO().apply {
                val id = dto.manufacturerId
                // A null manufacturerId leaves manufactureId at the value ManufacturerDBO starts
                // with.
                if (id != null) {
                    this.manufactureId = id.toInt()
                }
                this.manufactureName = dto.manufacturerName
                this.email = dto.email
                this.phone = dto.phone
                this.url = dto.webSiteUrl
                this.privacyUrl = dto.dataPrivacyUrl
                this.note = dto.note
                this.productLogoUrl = dto.productViewLogoUrl
                this.brandLogoUrl = dto.brandsViewLogoUrl
                this.serviceEmail = dto.customerServiceEmail
                this.serviceWebSite = dto.customerServiceWebsite
                this.integrationId = dto.integrationId
            }
        }

        /**
         * Replaces each null with a default: 0 for the id, empty strings for names, ids and
         * status, false for flags, and 1 for versions. Both manufacturers go through
         * convertManufacturer, the attribute goes through toAttributeDBO, and keywords come from
         * getAllKeywords.
         */
        @JvmStatic
        fun convertProduct(dto: ProductDTO): ProductDBO {
            val productId = dto.productId ?: 0
            val productName = dto.productName ?: ""
            // Only the first marketing image URL is kept. No attribute, no list or an empty list
            // all give an empty string.
            val marketImageUrl = dto.attribute?.marketImageUrlList?.firstOrNull().orEmpty()
            // Model numbers are joined with ", ", so ["A1", "B2"] becomes "A1, B2". A null list
            // gives an empty string.
            val modelNumbers = dto.modelNumberList?.let { textUtilsJoin(", ", it) } ?: ""
            val manufacturer = dto.manufacturer?.let { convertManufacturer(it) }
            val parentManufacturer = dto.parentManufacturer?.let { convertManufacturer(it) }
            val attribute = dto.attribute?.toAttributeDBO()
            val status = dto.status ?: ""
            // A null language, a null code or an empty code all fall back to EN_US.
            val language = dto.language?.code?.takeUnless { it.isEmpty() } ?: "EN_US"
            val version = dto.version ?: 1
            // The one assemblyVersion value fills both latestAssemblyVersion and currentAssemblyVersion
            // below. Both default to 1.
            val assemblyVersion = dto.assemblyVersion ?: 1
            val pro = dto.isPro ?: false
            val modelIntegrationId = dto.modelIntegrationId ?: ""
            val productNameEnUs = dto.productNameEnUs ?: ""
            val productVersionIntegrationId = dto.productVersionIntegrationId ?: ""
            val productIntegrationId = dto.productIntegrationId ?: ""
            val registrationFormEnabled = dto.registrationFormEnabled ?: false
            // A null flavor list becomes an empty one, so the row always gets a StatusFlavorList.
            val statusFlavors = dto.statusFlavors?.map {
                StatusFlavor(
                    date = it.date,
                    type = it.type
                )
            } ?: emptyList()
            val statusFlavorList = StatusFlavorList(statusFlavors)

            return ProductDBO(
                productId = productId,
                productName = productName,
                marketingImageUrl = marketImageUrl,
                modelNumber = modelNumbers,
                manufacturer = manufacturer,
                parentManufacturer = parentManufacturer,
                attribute = attribute,
                status = status,
                language = language,
                currentVersion = version,
                latestAssemblyVersion = assemblyVersion,
                currentAssemblyVersion = assemblyVersion,
                isPro = pro,
                searchKeywords = dto.getAllKeywords(),
                modelIntegrationId = modelIntegrationId,
                productNameEng = productNameEnUs,
                productVersionIntegrationId = productVersionIntegrationId,
                productIntegrationId = productIntegrationId,
                registrationFormEnabled = registrationFormEnabled,
                statusFlavors = statusFlavorList
            )
        }
    }
}
