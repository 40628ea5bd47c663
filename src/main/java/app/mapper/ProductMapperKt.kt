/*
 * Converts product data between three shapes: API DTOs, in-app domain models and database objects
 * (DBOs), using stateless extension functions. Product conversions delegate to smaller converters
 * for manufacturers, attributes, procedures, tools and status flavors, so changing a nested
 * converter changes every product path that calls it. Status flavor types travel as the strings
 * "UNLISTED", "DEACTIVATED" and "UNSUPPORTED" outside the model and as flavor objects inside it.
 * Model numbers and tool sizes are stored as one ", "-joined string in DBOs and split on ", " when
 * read back, so the writer and reader must keep the same separator. toRequestResult maps a
 * database result wrapper onto the request result type.
 */
package app.mapper

import android.text.TextUtils
import app.product.Attribute
import app.product.DeactivatedStatusFlavor
import app.product.Language
import app.product.Manufacturer
import app.product.Procedure
import app.product.ProcedurePurchase
import app.product.Product
import app.product.Pdf
import app.product.Purchase
import app.product.StatusFlavorEntity
import app.product.StepDTO
import app.product.ToolDto
import app.product.Tools
import app.product.UnknownStatusFlavor
import app.product.UnlistedStatusFlavor
import app.product.UnsupportedStatusFlavor
import app.product.Video
import app.product.MarkDto
import app.product.OldStepDTO
import app.product.PartslistDTO
import app.product.ProductSizes
import app.sharing2.SocialSharing
import api.dto.AttributeDto
import api.dto.LanguageDto
import api.dto.ManufacturerDTO
import api.dto.ProcedurePurchaseDTO
import api.dto.ProductDTO
import api.dto.PurchaseDto
import api.dto.PdfDTO
import api.dto.SocialSharingDto
import api.dto.StatusFlavorDto
import api.dto.VideoDTO
import app.result2.EmptyRequestResult
import app.result2.FailureRequestResult
import app.result2.RequestResult
import app.result2.SuccessRequestResult
import com.galvelio.selteza.api.product.models.ProcedureDTO
import com.galvelio.selteza.api.product.models.ToolAttributesDTO
import com.galvelio.selteza.api.product.models.ToolsDTO
import com.galvelio.mobile.model.dto.file.InnerStepPartsDTO
import com.galvelio.database.dao.attribute.AttributeDBO
import com.galvelio.database.dao.inner_step_parts.InnerStepPartsDBO
import com.galvelio.database.dao.manufacturer.ManufacturerDBO
import com.galvelio.database.dao.mark.MarkDBO
import com.galvelio.database.dao.parts_list.PartsListDBO
import com.galvelio.database.dao.pdf.PdfDBO
import com.galvelio.database.dao.procedure.ProcedureDBO
import com.galvelio.database.dao.procedure_purchase.ProcedurePurchaseDBO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.dao.product.models.StatusFlavor
import com.galvelio.database.dao.product.models.StatusFlavorList
import com.galvelio.database.dao.purchase_list.PurchaseListDBO
import com.galvelio.database.dao.step.StepDBO
import com.galvelio.database.dao.tool.ToolDBO
import com.galvelio.database.dao.tool_attributes.ToolAttributesDBO
import com.galvelio.database.dao.video.VideoDBO
import com.galvelio.database.utils.DBOResult
import com.galvelio.database.utils.Empty
import com.galvelio.database.utils.Failure
import com.galvelio.database.utils.Success
import java.io.File

//DBO -> MODELS
fun ManufacturerDBO.toManufacturer() = Manufacturer(
    email = email,
    note = note,
    phone = phone,
    manufacturerId = manufactureId,
    integrationId = integrationId,
    manufacturerName = manufactureName,
    webSiteUrl = url,
    dataPrivacyUrl = privacyUrl,
    productViewLogoUrl = productLogoUrl,
    brandsViewLogoUrl = brandLogoUrl,
    customerServiceWebsite = serviceWebSite,
    customerServiceEmail = serviceEmail
)

//API -> MODELS
fun ManufacturerDTO.toManufacturer() = Manufacturer(
    email = email,
    note = note,
    phone = phone,
    manufacturerId = manufacturerId ?: 0,
    integrationId = integrationId,
    manufacturerName = manufacturerName,
    webSiteUrl = webSiteUrl,
    dataPrivacyUrl = dataPrivacyUrl,
    productViewLogoUrl = productViewLogoUrl,
    brandsViewLogoUrl = brandsViewLogoUrl,
    customerServiceWebsite = customerServiceWebsite,
    customerServiceEmail = customerServiceEmail
)


/**
 * MODELS -> DBO
 */


fun Manufacturer.toManufacturerDBO() : ManufacturerDBO {
    // The model has no contactInfo or fax, so they are written as empty strings. The id goes into
    // both id and manufactureId.
    val manufacturer = ManufacturerDBO()
    // ManufacturerDBO.toManufacturer reads only manufactureId, so a model -> DBO -> model round
    // trip keeps the same id.
    manufacturer.id = manufacturerId
    manufacturer.manufactureId = manufacturerId
    manufacturer.integrationId = integrationId
    manufacturer.manufactureName = manufacturerName
    manufacturer.email = email
    manufacturer.contactInfo = ""
    manufacturer.phone = phone
    manufacturer.fax = ""
    manufacturer.url = webSiteUrl
    manufacturer.privacyUrl = dataPrivacyUrl
    manufacturer.note = note
    manufacturer.productLogoUrl = productViewLogoUrl
    manufacturer.brandLogoUrl = brandsViewLogoUrl
    manufacturer.serviceEmail = customerServiceEmail
    manufacturer.serviceWebSite = customerServiceWebsite
    return manufacturer
}

/**
 * Arguments are positional, so their order must match ManufacturerDTO's constructor exactly; most
 * of them are strings, and a reordering there would compile and swap values silently.
 */
fun Manufacturer.toManufacturerApi() : ManufacturerDTO {
    return ManufacturerDTO(
        email,
        note,
        phone,
        manufacturerId,
        integrationId,
        manufacturerName,
        webSiteUrl,
        dataPrivacyUrl,
        productViewLogoUrl,
        brandsViewLogoUrl,
        customerServiceWebsite,
        customerServiceEmail
    )
}

/**
 * Null warranty URL becomes an empty string and null zip length becomes 0. The nullable logo flag
 * is stored as an int where only true gives 1, so both false and null give 0. The zip file fields
 * are written into the snapFile columns.
 */
fun AttributeDto.toAttributeDBO() : AttributeDBO {
    val attribute = AttributeDBO()
    attribute.snapFileUrl = zipFileUrl
    attribute.warrantyUrl = warrantyUrl.orEmpty()
    attribute.snapFileLength = zipFileLength ?: 0
    attribute.disclaimer = disclaimerUrl
    attribute.thumbnailImageUrl = thumbnailImageUrl
    attribute.isShowMrfLogo = if (isShowMfrLogo == true) 1 else 0
    return attribute
}

fun InnerStepPartsDTO.toInnerStepPartsDBO(): InnerStepPartsDBO {
    val innerStepParts = InnerStepPartsDBO()
    innerStepParts.key = key
    innerStepParts.value = value
    return innerStepParts
}

/**
 * Unlike Manufacturer.toManufacturerDBO, this sets only manufactureId and not id. When
 * manufacturerId is null, manufactureId keeps the ManufacturerDBO() default. contactInfo and fax
 * are not written.
 */
fun ManufacturerDTO.toManufacturerDBO(): ManufacturerDBO {
    val manufacturer = ManufacturerDBO()
    manufacturerId?.toInt()?.let { manufacturer.manufactureId = it }
    manufacturer.manufactureName = manufacturerName
    manufacturer.email = email
    manufacturer.phone = phone
    manufacturer.url = webSiteUrl
    manufacturer.privacyUrl = dataPrivacyUrl
    manufacturer.note = note
    manufacturer.productLogoUrl = productViewLogoUrl
    manufacturer.brandLogoUrl = brandsViewLogoUrl
    manufacturer.serviceEmail = customerServiceEmail
    manufacturer.serviceWebSite = customerServiceWebsite
    manufacturer.integrationId = integrationId
    return manufacturer
}

/**
 * MarkDto carries no owner keys, so the caller passes the procedure id, step number and product id
 * that tie the mark row to its place.
 */
fun MarkDto.toMarkDBO(procedureId: Int, stepNumber: Int, productId: Int) : MarkDBO =
    MarkDBO().also {
        it.time = time
        it.value = value
        it.procedureId = procedureId
        it.stepNumber = stepNumber
        it.productId = productId
    }

/**
 * The row links to its product by holding the given ProductDBO itself, so the caller must pass the
 * product that owns this parts list.
 */
fun PartslistDTO.toPartsListDBO(dbo: ProductDBO): PartsListDBO =
    PartsListDBO().also {
        it.nodeName = nodeName
        it.partDesc = partDesc
        it.partNum = partNum
        it.purchaseDesc = purchaseDesc
        it.purchaseNum = purchaseNum
        it.imageFileName = imageFileName
        it.product = dbo
    }

/**
 * Each null field becomes an empty string. Arguments are positional in the order id, title,
 * description, url.
 */
fun PdfDTO.toPdfDBO() = PdfDBO(pdfId.orEmpty(), pdfTitle.orEmpty(), pdfDescription.orEmpty(), pdfUrl.orEmpty())


/**
 * procedureId is set only when present, otherwise the DBO default stays. Name, step count, average
 * time and people count come from the DTO's getter methods, and no selected step index is copied
 * here.
 */
fun ProcedureDTO.toProcedureDBO() : ProcedureDBO {
    val procedure = ProcedureDBO()
    procedureId?.toInt()?.let { procedure.procedureId = it }
    procedure.procedureName = getProcedureName()
    procedure.procedureStepsCount = getStepsCount()
    procedure.procedureAvgTime = getAvgTime()
    procedure.procedurePeopleRequired = getPeopleRequired()
    return procedure
}

/**
 * Only the procedure id is copied, with null stored as 0. The DTO's purchases are not converted
 * here; PurchaseDto.toPurchaseListDBO handles single purchase entries.
 */
fun ProcedurePurchaseDTO.toProcedurePurchaseDBO(): ProcedurePurchaseDBO {
    val procedurePurchase = ProcedurePurchaseDBO()
    procedurePurchase.procedureId = procedureId ?: 0
    return procedurePurchase
}

/**
 * Null numbers default to 0, null booleans to false and null strings to empty where the model
 * needs non-null values. The parameter becomes isAccessKeySecured. Current and latest version both
 * come from the one API version, and likewise for assembly versions, so the two start equal. The
 * local-only fields zipFilePath, isAlreadyOnBackend, updated and addedToMyStuffDate are null, and
 * downloadDate is empty.
 */
fun ProductDTO.toProduct(hasAlreadyRegisteredProduct: Boolean = false): Product {
    return Product(
        language = language?.run { Language(code) },
        status = status.orEmpty(),
        attribute = attribute?.run {
            // Built only when the DTO has an attribute. The pdf, video and purchase lists stay
            // null when the DTO lists are null, but a procedure purchase with null purchases gets
            // an empty list. A null purchase quantity becomes 0.
            Attribute(
                zipFileUrl = zipFileUrl,
                zipFileLength = zipFileLength ?: 0,
                disclaimerUrl = disclaimerUrl,
                thumbnailImageUrl = thumbnailImageUrl,
                warrantyUrl = warrantyUrl,
                pdfList = pdfList?.map { dto -> Pdf(dto.pdfId.orEmpty(), dto.pdfTitle.orEmpty(), dto.pdfDescription.orEmpty(), dto.pdfUrl.orEmpty()) },
                videoList = videoList?.map { dto -> Video(dto.videoTitle, dto.videoDescription, dto.videoDuration, dto.videoUrl, dto.videoType) },
                marketImageUrlList = marketImageUrlList,
                purchaseList = purchaseList?.map { dto -> ProcedurePurchase(dto.procedureId ?: 0, dto.purchases?.map { Purchase(it.imageFileName, it.purchaseDesc, it.purchaseNum, it.quantity ?: 0) } ?: listOf()) },
                isShowMfrLogo = isShowMfrLogo ?: false
            )
        },
        procedures = procedures?.map {
            // Null procedures become an empty list through orEmpty after the safe map. For a tool
            // with no attributes, sizes become an empty list and count becomes 0.
            Procedure(
                procedureId = it.procedureId ?: 0,
                procedureName = it.getProcedureName(),
                stepsCount = it.getStepsCount(),
                peopleRequired = it.getPeopleRequired(),
                selectedStepIndex = it.selectedStepIndex,
                avgTime = it.getAvgTime(),
                tools = it.getTools().map { tool -> Tools(
                    optional = tool.optional,
                    included = tool.included,
                    name = tool.name,
                    imageUrl = tool.imageUrl,
                    attributes = ProductSizes(
                        tool.attributes?.getSizes() ?: listOf(),
                        tool.attributes?.count ?: 0
                    )
                )}
            )
        }.orEmpty(),
        manufacturer = manufacturer?.toManufacturer(),
        parentManufacturer = parentManufacturer?.toManufacturer(),
        registrationFormEnabled = registrationFormEnabled ?: false,
        modelId = modelId,
        modelIntegrationId = modelIntegrationId.orEmpty(),
        modelNumberList = modelNumberList.orEmpty(),
        isPro = isPro ?: false,
        productId = productId ?: 0,
        productIntegrationId = productIntegrationId,
        productName = productName.orEmpty(),
        productNameEnUs = productNameEnUs,
        productVersionId = productVersionId,
        productVersionIntegrationId = productVersionIntegrationId,
        statusFlavors = statusFlavors?.map {
            // The type string is matched exactly, so any other value, including null or "unlisted"
            // in lower case, becomes UnknownStatusFlavor.
            StatusFlavorEntity(
                date = it.date,
                type = when (it.type) {
                    "UNLISTED" -> UnlistedStatusFlavor
                    "DEACTIVATED" -> DeactivatedStatusFlavor
                    "UNSUPPORTED" -> UnsupportedStatusFlavor
                    else -> UnknownStatusFlavor
                }
            )
        }.orEmpty(),
        currentAssemblyVersion = assemblyVersion ?: 0,
        latestAssemblyVersion = assemblyVersion ?: 0,
        socialSharing = socialSharing?.let {
            // A missing socialSharing stays null. A present one with null link or QR id gets empty
            // strings for them.
            SocialSharing(
                link = it.link.orEmpty(),
                qrCodeExternalId = it.qrCodeExternalId.orEmpty()
            )
        },
        searchKeywords = searchKeywords,
        currentVersion = version ?: 0,
        latestVersion = version ?: 0,
        isAccessKeySecured = hasAlreadyRegisteredProduct,
        zipFilePath = null,
        isAlreadyOnBackend = null,
        downloadDate = "",
        updated = null,
        addedToMyStuffDate = null
    )
}

/**
 * A null productVersionId is stored as 0. Only the first marketing image URL is kept, or an empty
 * string when the list is null or empty. Manufacturers go through Manufacturer.toManufacturerDBO,
 * so both DBO id fields are set.
 */
fun Product.toProductDBO(): ProductDBO =
    ProductDBO(
        productVersionId = productVersionId ?: 0,
        productId = productId,
        productName = productName,
        marketingImageUrl = attribute?.marketImageUrlList?.firstOrNull().orEmpty(),
        modelNumber = modelNumbersInOneString,
        manufacturer = manufacturer?.toManufacturerDBO(),
        parentManufacturer = parentManufacturer?.toManufacturerDBO(),
        attribute = attribute?.let {
            // The model has no assembly summary, phone, email or note for the attribute, so these
            // columns are written as 0 or empty strings. Zip URL and length go into the snapFile
            // columns.
            AttributeDBO().also { dbo ->
                dbo.assembleStepsNumber = 0
                dbo.assembleAvgTime = ""
                dbo.assemblePeopleRequired = 0
                dbo.warrantyUrl = it.warrantyUrl.orEmpty()
                dbo.phone = ""
                dbo.email = ""
                dbo.snapFileUrl = it.zipFileUrl
                dbo.snapFileLength = it.zipFileLength
                dbo.disclaimer = it.disclaimerUrl
                dbo.note = ""
                dbo.thumbnailImageUrl = it.thumbnailImageUrl
                // Stored as 1 or 0. ProductDBO.toProduct reads only 1 back as true.
                dbo.isShowMrfLogo = if (it.isShowMfrLogo) 1 else 0
            }
        },
        snapFilePath = zipFilePath.orEmpty(),
        status = status,
        languageCode = language?.code.orEmpty(),
        latestVersion = latestVersion,
        currentVersion = currentVersion,
        latestAssemblyVersion = latestAssemblyVersion,
        currentAssemblyVersion = currentAssemblyVersion,
        isPro = isPro,
        searchKeywords = searchKeywords.orEmpty(),
        modelIntegrationId = modelIntegrationId,
        productNameEng = productNameEnUs.orEmpty(),
        isAccessKeySecured = isAccessKeySecured,
        productVersionIntegrationId = productVersionIntegrationId.orEmpty(),
        productIntegrationId = productIntegrationId.orEmpty(),
        isAlreadyOnBackend = isAlreadyOnBackend ?: false,
        registrationFormEnabled = registrationFormEnabled,
        statusFlavors = StatusFlavorList(statusFlavors.map {
            StatusFlavor(
                date = it.date,
                type = when (it.type) {
                    // This reverses the string-to-type mapping. UnknownStatusFlavor, and any other
                    // type, is written as null. For example, an API type "RETIRED" becomes Unknown
                    // in the model and null in the DBO, so the original string is not kept.
                    UnlistedStatusFlavor -> "UNLISTED"
                    UnsupportedStatusFlavor -> "UNSUPPORTED"
                    DeactivatedStatusFlavor -> "DEACTIVATED"
                    else -> null
                }
            )
        })
    )

//MODELS -> API

fun Product.toProductDTO(): ProductDTO =
    ProductDTO(
        language = language?.run { LanguageDto(code) },
        status = status,
        attribute = attribute?.run {
            // Pdf and video fields pass through in constructor order. In purchases, null image
            // name, description and number become empty strings, while quantity is passed as is.
            AttributeDto(
                zipFileUrl = zipFileUrl,
                zipFileLength = zipFileLength,
                disclaimerUrl = disclaimerUrl,
                thumbnailImageUrl = thumbnailImageUrl,
                warrantyUrl = warrantyUrl,
                pdfList = pdfList?.map { dto -> PdfDTO(dto.id, dto.title, dto.description, dto.url) },
                videoList = videoList?.map { dto -> VideoDTO(dto.videoTitle, dto.videoDescription, dto.videoDuration, dto.videoUrl, dto.videoType) },
                marketImageUrlList = marketImageUrlList,
                purchaseList = purchaseList?.map { dto -> ProcedurePurchaseDTO(dto.procedureId, dto.purchases.map { PurchaseDto(it.imageFileName.orEmpty() , it.purchaseDesc.orEmpty(), it.purchaseNum.orEmpty(), it.quantity) }) },
                isShowMfrLogo = isShowMfrLogo
            )
        },
        procedures = procedures.map { procedure ->
            ProcedureDTO(
                procedureId = procedure.procedureId,
                procedureName = procedure.procedureName,
                stepsCount = procedure.stepsCount,
                peopleRequired = procedure.peopleRequired,
                selectedStepIndex = procedure.selectedStepIndex,
                avgTime = procedure.avgTime,
                tools = procedure.tools?.map { tool -> ToolsDTO(
                    tool.optional,
                    tool.included,
                    tool.attributes?.let { ToolAttributesDTO(it.sizes, it.count) },
                    tool.imageUrl,
                    tool.name
                )}
            )
        },
        manufacturer = manufacturer?.toManufacturerApi(),
        parentManufacturer = parentManufacturer?.toManufacturerApi(),
        registrationFormEnabled = registrationFormEnabled,
        modelId = modelId,
        modelIntegrationId = modelIntegrationId,
        modelNumberList = modelNumberList,
        isPro = isPro,
        productId = productId,
        productIntegrationId = productIntegrationId,
        productName = productName,
        productNameEnUs = productNameEnUs,
        productVersionId = productVersionId,
        productVersionIntegrationId = productVersionIntegrationId,
        statusFlavors = statusFlavors.map { StatusFlavorDto(
            it.date,
            when (it.type) {
                // Same type-to-string mapping as toProductDBO, with unknown types sent as null.
                // The DTO's single version and assemblyVersion are filled from the latest values,
                // so current versions are not sent.
                UnlistedStatusFlavor -> "UNLISTED"
                UnsupportedStatusFlavor -> "UNSUPPORTED"
                DeactivatedStatusFlavor -> "DEACTIVATED"
                else -> null
            }) },
        assemblyVersion = latestAssemblyVersion,
        socialSharing = socialSharing?.let { SocialSharingDto(it.link, it.qrCodeExternalId) },
        searchKeywords = searchKeywords,
        version = latestVersion
    )

/**
 * A null quantity is stored as 0. The other fields are copied unchanged.
 */
fun PurchaseDto.toPurchaseListDBO(): PurchaseListDBO {
    val list = PurchaseListDBO()
    list.purchaseDesc = purchaseDesc
    list.purchaseNum = purchaseNum
    list.quantity = quantity ?: 0
    list.imageFileName = imageFileName
    return list
}

/**
 * The callback runs only for Success, mapping the stored value into the request result type. Empty
 * maps to the EmptyRequestResult object, and Failure keeps its exception. The when has no else
 * branch, so it compiles only while these three cases cover every DBOResult.
 */
inline fun <T, reified I> DBOResult<T>.toRequestResult(crossinline callback: (T) -> I): RequestResult<I> =
    when (this) {
        is Success -> SuccessRequestResult(callback(value))
        is Empty -> EmptyRequestResult
        is Failure -> FailureRequestResult(exception)
    }



/**
 * Date and type strings are copied unchanged, with no check against the known flavor names. An
 * empty input returns null rather than an empty StatusFlavorList. ProductDTO.toProductDBO instead
 * always wraps, even an empty list.
 */
fun List<StatusFlavorDto>.toStatusFlavorDBOList(): StatusFlavorList? {
    val statusFlavorDBOS: MutableList<StatusFlavor> = ArrayList()

    for (statusFlavor in this) {
        statusFlavorDBOS.add(
                StatusFlavor(
                        date = statusFlavor.date,
                        type = statusFlavor.type
                )
        )
    }

    return if (statusFlavorDBOS.isNotEmpty())
    {
        StatusFlavorList(statusFlavorDBOS)
    }
    else {
        null
    }
}


// Non-numeric ids and indexes are stored as 0
fun OldStepDTO.toStepDBO(dbo: ProductDBO, procedureId: Int) : StepDBO =
    StepDBO().also {
        // isDigitsOnly filters out text such as "a1", and toIntOrNull also returns null for digit
        // strings past Int range. For example, "12" gives 12, while "a1" and "99999999999" both
        // give 0.
        it.step_id = id.takeIf { stepId -> TextUtils.isDigitsOnly(stepId) }?.toIntOrNull() ?: 0
        it.index = index.takeIf { stepIndex -> TextUtils.isDigitsOnly(stepIndex) }?.toIntOrNull() ?: 0
        it.name = name
        it.description = description
        it.product = dbo
        it.procedureId = procedureId
    }

/**
 * Unlike the OldStepDTO version, id and index are assigned as given, with no parsing.
 */
fun StepDTO.toStepDBO( dbo: ProductDBO, procedureId: Int) : StepDBO =
    StepDBO().also {
        it.step_id = id
        it.index = index
        it.name = name
        it.description = description
        it.product = dbo
        it.procedureId = procedureId
    }

/**
 * An attributes object is always attached. When sizes is empty, sizes and count keep the
 * ToolAttributesDBO defaults. joinToString uses ", ", so ["S", "M"] is stored as "S, M" with count
 * 2, and ProductDBO.toProduct splits on the same separator. The image URL is imagePath,
 * File.separator and imageName joined, for example "img" + "/" + "drill.png".
 */
fun ToolDto.toToolDBO(productId: Int, procedureId: Int, imagePath: String) : ToolDBO {

    val tool = ToolDBO()
    tool.productId = productId
    tool.procedureId = procedureId
    tool.name = name
    tool.included = isIncluded
    tool.optional = isOptional

    val toolSizes = sizes
    val attributes = ToolAttributesDBO()
    if (toolSizes.isNotEmpty()) {
        attributes.sizes = toolSizes.joinToString()
        attributes.count = toolSizes.size
    }
    tool.toolAttributes = attributes
    tool.imageUrl = imagePath + File.separator + imageName

    return tool
}

/**
 * Product and procedure ids are not set here. toolAttributes is assigned only when the DTO has
 * attributes, and then sizes are joined with ", " and counted from the same getSizes() list.
 */
fun ToolsDTO.toToolDBO() : ToolDBO {

    val tool = ToolDBO()
    tool.imageUrl = imageUrl
    tool.included = included
    tool.optional = optional
    tool.name = name

    attributes?.let {
        val attributes = ToolAttributesDBO()
        attributes.sizes = it.getSizes().joinToString()
        attributes.count = it.getSizes().size
        tool.toolAttributes = attributes
    }

    return tool
}

/**
 * Positional arguments must follow VideoDBO's constructor order: title, description, duration,
 * url, type.
 */
fun VideoDTO.toVideoDBO() = VideoDBO(videoTitle, videoDescription, videoDuration, videoUrl, videoType)

/**
 * Defaults differ from ProductDTO.toProduct: versions default to 1, not 0, and a missing or empty
 * language code becomes "EN_US". Model numbers are joined with ", ". The isPro parameter shadows
 * the DTO field, so the DTO value needs this@toProductDBO, while the parameter goes into
 * isAlreadyOnBackend. isFreeProduct goes into isAccessKeySecured. A null statusFlavors list is
 * still wrapped as an empty StatusFlavorList.
 */
fun ProductDTO.toProductDBO(isFreeProduct: Boolean, isPro: Boolean) : ProductDBO {

    return ProductDBO(
        productId = productId ?: 0,
        productName = productName.orEmpty(),
        marketingImageUrl = attribute?.marketImageUrlList?.firstOrNull().orEmpty(),
        modelNumber = modelNumberList?.joinToString().orEmpty(),
        manufacturer = manufacturer?.toManufacturerDBO(),
        parentManufacturer = parentManufacturer?.toManufacturerDBO(),
        attribute = attribute?.toAttributeDBO(),
        status = status.orEmpty(),
        languageCode = language?.code?.takeIf { it.isNotEmpty() } ?: "EN_US",
        currentVersion = version ?: 1,
        latestVersion = version ?: 1,
        latestAssemblyVersion = assemblyVersion ?: 1,
        currentAssemblyVersion = assemblyVersion ?: 1,
        isPro = this@toProductDBO.isPro ?: false,
        searchKeywords = getAllKeywords(),
        modelIntegrationId = modelIntegrationId.orEmpty(),
        productNameEng = productNameEnUs.orEmpty(),
        isAccessKeySecured = isFreeProduct,
        productVersionIntegrationId = productVersionIntegrationId.orEmpty(),
        productIntegrationId = productIntegrationId.orEmpty(),
        isAlreadyOnBackend = isPro,
        registrationFormEnabled = registrationFormEnabled ?: false,
        statusFlavors = StatusFlavorList(statusFlavors?.map { StatusFlavor(it.date, it.type) }.orEmpty())
    )

}

/**
 * The DBO stores no model id or social sharing, so modelId is 0 and socialSharing is null. The
 * model number string is split on ", " to reverse the join. The empty check is needed because
 * Kotlin's split on an empty string returns a one-element list, not an empty one.
 */
fun ProductDBO.toProduct(): Product =
    Product(
        language = Language(languageCode),
        status = status,
        attribute = attribute?.run {
            // marketImageUrlList is rebuilt with listOf, so it always has exactly one entry, since
            // only the first URL was stored.
            val marketImage = marketingImageUrl
            Attribute(
                zipFileUrl = snapFileUrl,
                zipFileLength = snapFileLength,
                disclaimerUrl = disclaimer,
                thumbnailImageUrl = thumbnailImageUrl,
                warrantyUrl = warrantyUrl,
                pdfList = pdfList().map { Pdf(it.pdfId, it.title, it.description, it.url) },
                videoList = videos().map { Video(it.videoTitle, it.videoDescription, it.videoDuration, it.videoUrl, it.videoType) },
                marketImageUrlList = listOf(marketImage),
                purchaseList = procedurePurchases().map { ProcedurePurchase(
                    it.procedureId,
                    it.purchaseLists().map { Purchase(it.imageFileName, it.purchaseDesc, it.purchaseNum, it.quantity) })
                },
                isShowMfrLogo = isShowMrfLogo == 1
            )
        },
        procedures = procedureDBOS().map {
            // Tool sizes are split on the ", " used when joining. Null attributes give an empty
            // list and a count of 0. selectedStepIndex comes from the stored procedure row.
            Procedure(
                procedureId = it.procedureId,
                procedureName = it.procedureName,
                stepsCount = it.procedureStepsCount,
                peopleRequired = it.procedurePeopleRequired,
                selectedStepIndex = it.procedureSelectedStepIndex,
                avgTime = it.procedureAvgTime,
                tools = it.toolDBOS().map { tool -> Tools(
                    optional = tool.optional,
                    included = tool.included,
                    name = tool.name,
                    imageUrl = tool.imageUrl,
                    attributes = ProductSizes(
                        tool.toolAttributes?.sizes?.split(", ").orEmpty(),
                        tool.toolAttributes?.count ?: 0
                    )
                )}
            )
        },
        manufacturer = manufacturer?.toManufacturer(),
        parentManufacturer = parentManufacturer?.toManufacturer(),
        registrationFormEnabled = registrationFormEnabled,
        modelId = 0,
        modelIntegrationId = modelIntegrationId,
        modelNumberList = if (modelNumber.isEmpty()) emptyList() else modelNumber.split(", "),
        isPro = isPro,
        productId = productId,
        productIntegrationId = productIntegrationId,
        productName = productName,
        productNameEnUs = productNameEng,
        productVersionId = productVersionId,
        productVersionIntegrationId = productVersionIntegrationId,
        statusFlavors = statusFlavors?.statusFlavorList?.map {
            // Same exact string match as ProductDTO.toProduct. A null StatusFlavorList gives an
            // empty list.
            StatusFlavorEntity(
                date = it.date,
                type = when (it.type) {
                    "UNLISTED" -> UnlistedStatusFlavor
                    "DEACTIVATED" -> DeactivatedStatusFlavor
                    "UNSUPPORTED" -> UnsupportedStatusFlavor
                    else -> UnknownStatusFlavor
                }
            )
        }.orEmpty(),
        currentAssemblyVersion = currentAssemblyVersion,
        latestAssemblyVersion = latestAssemblyVersion,
        socialSharing = null,
        searchKeywords = searchKeywords,
        currentVersion = currentVersion,
        latestVersion = latestVersion,
        isAccessKeySecured = isAccessKeySecured,
        zipFilePath = snapFilePath,
        isAlreadyOnBackend = isAlreadyOnBackend,
        downloadDate = downloadDate.orEmpty(),
        updated = updated,
        addedToMyStuffDate = addedToMyStuffDate
    ).also { product ->
        product.isHasRegisteredProduct = isRegistered
        // The receipt flag is true when either the product's own receipt flag or
        // hasRoamingReceipts is set. These three flags are assigned on the built model inside
        // also.
        product.isHasReceipt = isHasReceipt || hasRoamingReceipts
        product.isDisclaimerAccepted = isDisclaimerAccepted
    }
