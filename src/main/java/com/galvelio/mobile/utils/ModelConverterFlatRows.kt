package com.galvelio.mobile.utils

import api.dto.PdfDTO
import api.dto.ProductDTO
import api.dto.PurchaseDTO
import api.dto.VideoDTO
import app.mapper.toPdfDBO
import com.galvelio.database.attribute.AttributeDBO
import com.galvelio.database.dao.account.AccountDBO
import com.galvelio.database.innerstepparts.InnerStepPartsDBO
import com.galvelio.database.mark.MarkDBO
import com.galvelio.database.partslist.PartsListDBO
import com.galvelio.database.procedure.ProcedureDBO
import com.galvelio.database.product.ProductDBO
import com.galvelio.database.product.StatusFlavor
import com.galvelio.database.product.StatusFlavorList
import com.galvelio.database.purchaselist.PurchaseListDBO
import com.galvelio.database.tool.ToolDBO
import com.galvelio.database.toolattributes.ToolAttributesDBO
import com.galvelio.database.video.VideoDBO
import com.galvelio.mobile.model.dto.file.InnerStepPartsDTO
import com.galvelio.mobile.model.dto.file.PartslistDTO
import com.galvelio.mobile.model.dto.file.ToolDto
import com.galvelio.mobile.model.entities.MarkDto
import com.galvelio.selteza.api.product.models.ProcedureDTO
import com.galvelio.selteza.api.product.models.ToolsDTO
import java.io.File
import com.galvelio.database.dao.attribute.AttributeDBO as CurrentAttributeDBO

/*
 * The converters ProductUtilsImpl calls for the flat rows it stores through the flat DAOs (Services' tables):
 * the same field mapping as the current rows' (ModelConverterImpl's members, app.mapper's ProductMapperKt).
 */

/** The flat product row of [dto], linked to [account]; its values are the current row's (convertProduct). */
fun ModelConverterImpl.Companion.convertProduct(dto: ProductDTO, account: AccountDBO?): ProductDBO {
    val current = convertProduct(dto)
    return ProductDBO(
        productVersionId = dto.productVersionId ?: 0,
        productId = current.productId,
        productName = current.productName,
        marketingImageUrl = current.marketingImageUrl,
        modelNumber = current.modelNumber,
        manufacturer = current.manufacturer,
        parentManufacturer = current.parentManufacturer,
        attribute = dto.attribute?.let { convertAttribute(it) },
        language = current.language,
        status = current.status,
        currentVersion = current.currentVersion,
        latestAssemblyVersion = current.latestAssemblyVersion,
        currentAssemblyVersion = current.currentAssemblyVersion,
        isPro = current.isPro,
        searchKeywords = current.searchKeywords,
        modelIntegrationId = current.modelIntegrationId,
        productNameEng = current.productNameEng,
        productVersionIntegrationId = current.productVersionIntegrationId,
        productIntegrationId = current.productIntegrationId,
        accountDBO = account,
        registrationFormEnabled = current.registrationFormEnabled,
        statusFlavors = StatusFlavorList(dto.statusFlavors.orEmpty().map { StatusFlavor(it.date, it.type) })
    )
}

fun ModelConverterImpl.Companion.convertVideo(dto: VideoDTO) =
    VideoDBO(dto.videoTitle, dto.videoDescription, dto.videoDuration, dto.videoUrl, dto.videoType)

/** The pdf table has only the current DAO (BiltDatabase.pdfDao): the current row. */
fun ModelConverterImpl.Companion.convertPdf(dto: PdfDTO) = dto.toPdfDBO()

/** The current attribute row with a flat row's id, for the current DAOs (the pdf table) that link to it. */
fun AttributeDBO.asCurrentRow() = CurrentAttributeDBO().also { it.id = id }

/** A procedure from the server: null ids keep the row's default. */
fun ModelConverterImpl.Companion.convertProcedure(dto: ProcedureDTO) = ProcedureDBO().apply {
    dto.procedureId?.let { procedureId = it }
    procedureName = dto.getProcedureName()
    procedureStepsCount = dto.getStepsCount()
    procedureAvgTime = dto.getAvgTime()
    procedurePeopleRequired = dto.getPeopleRequired()
}

/** A tool of the server's procedure; sizes are joined with ", " and counted. */
fun ModelConverterImpl.Companion.convertTool(dto: ToolsDTO, product: ProductDBO, procedure: ProcedureDBO) = ToolDBO().apply {
    this.product = product
    this.procedure = procedure
    productId = product.productId
    procedureId = procedure.procedureId
    imageUrl = dto.imageUrl
    included = dto.included
    optional = dto.optional
    name = dto.name
    dto.attributes?.let {
        toolAttributes = ToolAttributesDBO().apply { sizes = it.getSizes().joinToString(); count = it.getSizes().size }
    }
}

/** A tool of the downloaded tools file; its image lies in [imagePath]. */
fun ModelConverter.convertTool(dto: ToolDto, productId: Int, procedureId: Int, imagePath: String) = ToolDBO().apply {
    this.productId = productId
    this.procedureId = procedureId
    name = dto.name
    included = dto.isIncluded
    optional = dto.isOptional
    toolAttributes = ToolAttributesDBO().apply {
        if (dto.sizes.isNotEmpty()) { sizes = dto.sizes.joinToString(); count = dto.sizes.size }
    }
    imageUrl = imagePath + File.separator + dto.imageName
}

fun ModelConverterImpl.Companion.convertPartsList(dto: PartslistDTO, product: ProductDBO) = PartsListDBO().apply {
    nodeName = dto.nodeName
    partDesc = dto.partDesc
    partNum = dto.partNum
    purchaseDesc = dto.purchaseDesc
    purchaseNum = dto.purchaseNum
    imageFileName = dto.imageFileName
    this.product = product
}

fun ModelConverterImpl.Companion.getInnerStepParts(dto: InnerStepPartsDTO) = InnerStepPartsDBO().apply {
    key = dto.key
    value = dto.value
}

/** A purchase of [product]; a missing quantity is stored as 0. */
fun ModelConverterImpl.Companion.convertPurchaseList(dto: PurchaseDTO, product: ProductDBO, procedureId: Int = 0) =
    PurchaseListDBO().apply {
        purchaseDesc = dto.purchaseDesc
        purchaseNum = dto.purchaseNum
        quantity = dto.quantity ?: 0
        imageFileName = dto.imageFileName
        this.product = product
        this.procedureId = procedureId
    }

/** A mark line of a procedure's marks file: the ids link it to its procedure, step and product. */
fun ModelConverter.convertMarkDtoToMark(dto: MarkDto, procedureId: Int, stepNumber: Int, productId: Int) = MarkDBO().also {
    it.time = dto.time
    it.value = dto.value
    it.procedureId = procedureId
    it.stepNumber = stepNumber
    it.productId = productId
}
