/*
 * Turns a product DTO from the API into the domain product entity, including its language,
 * attribute with PDFs, videos and purchases, manufacturer and parent manufacturer, procedures with
 * their tools, status flavors and social-sharing data. The public map builds the top-level entity
 * and hands each nested part to a private helper, and those helpers call further ones, so data
 * flows downward from product to attribute or procedure and then to their lists. Missing scalars
 * mostly become fixed defaults such as 0, false, "" or an empty list, while whole optional parts
 * such as the attribute and manufacturers stay null.
 */
package com.galvelio.mobile.newarchitecture.data.mapper.product

import com.galvelio.mobile.newarchitecture.domain.entities.product.AttributeEntity as Attribute
import com.galvelio.mobile.newarchitecture.domain.entities.product.LanguageEntity as Language
import com.galvelio.mobile.newarchitecture.domain.entities.product.ManufacturerEntity as Manufacturer
import com.galvelio.mobile.newarchitecture.domain.entities.product.PdfEntity as Pdf
import com.galvelio.mobile.newarchitecture.domain.entities.product.ProcedureEntity as Procedure
import com.galvelio.mobile.newarchitecture.domain.entities.product.ProcedurePurchaseEntity as ProcedurePurchase
import com.galvelio.mobile.newarchitecture.domain.entities.product.ProductEntity as Product
import com.galvelio.mobile.newarchitecture.domain.entities.product.ToolAttributesEntity as ToolAttributes
import com.galvelio.mobile.newarchitecture.domain.entities.product.ToolsEntity as Tools
import com.galvelio.mobile.newarchitecture.domain.entities.product.VideoEntity as Video
import com.galvelio.mobile.newarchitecture.domain.entities.product.PurchaseEntity as Purchase
import api.dto.AttributeDto
import api.dto.LanguageDto
import api.dto.ManufacturerDTO
import api.dto.PdfDTO
import api.dto.ProcedurePurchaseDTO
import api.dto.ProductDTO
import api.dto.VideoDTO
import com.galvelio.selteza.api.product.models.ProcedureDTO
import com.galvelio.selteza.api.product.models.ToolsDTO
import com.galvelio.mobile.newarchitecture.data.mapper.statusflavor.StatusFlavorTypeMapper
import com.galvelio.mobile.newarchitecture.domain.entities.socialsharing.SocialSharingEntity

/**
 * Singleton whose helpers each take one DTO and build a new entity from it, without reading or
 * writing fields of the object.
 */
object ProductDtoToEntityMapper {

    /**
     * The latest and local versions are both set from the same DTO value, so a freshly mapped
     * product is at its newest version. For example, version 7 gives latestVersion 7 and
     * currentVersion 7, and the same holds for assemblyVersion. downloadDate starts blank; the
     * file path, backend and My Stuff dates start null. isAccessKeySecured is not in the DTO, so callers pass it
     * in; it defaults to false.
     */
    fun map(productDto : ProductDTO, isAccessKeySecured : Boolean = false) : Product {
        // A null procedure list becomes an empty list, as do null model numbers and status
        // flavors, so consumers can iterate without null checks. A null productId becomes 0, and a
        // null status, model integration id or product name becomes "". Each status flavor is
        // converted from its date and type by StatusFlavorTypeMapper. modelId,
        // productIntegrationId, productNameEnUs and the version ids pass through unchanged, nulls
        // included.
        return Product(
            language = mapLanguage(productDto.language),
            status = productDto.status ?: "",
            attribute = mapAttribute(productDto.attribute),
            procedures = productDto.procedures?.map { mapProcedure(it) } ?: emptyList(),
            manufacturer = mapManufacture(productDto.manufacturer),
            parentManufacturer = mapManufacture(productDto.parentManufacturer),
            registrationFormEnabled = productDto.registrationFormEnabled ?: false,
            modelId = productDto.modelId,
            modelIntegrationId = productDto.modelIntegrationId ?: "",
            modelNumberList = productDto.modelNumberList ?: emptyList(),
            isPro = productDto.isPro ?: false,
            productId = productDto.productId ?: 0,
            productIntegrationId = productDto.productIntegrationId,
            productName = productDto.productName ?:"",
            productNameEnUs = productDto.productNameEnUs,
            productVersionId = productDto.productVersionId,
            productVersionIntegrationId = productDto.productVersionIntegrationId,
            statusFlavors = productDto.statusFlavors?.map { StatusFlavorTypeMapper.map(it.date, it.type) } ?: emptyList(),
            latestAssemblyVersion = productDto.assemblyVersion ?: 0,
            currentAssemblyVersion = productDto.assemblyVersion ?: 0,
            socialSharing = mapSocialSharing(productDto),
            searchKeywords = productDto.searchKeywords,
            latestVersion = productDto.version ?: 0,
            currentVersion = productDto.version ?: 0,
            isAccessKeySecured = isAccessKeySecured,
            zipFilePath = null,
            isAlreadyOnBackend = null,
            downloadDate = "",
            updated = null,
            addedToMyStuffDate = null
        )
    }

    /**
     * Returns null when the DTO has no attribute. Otherwise a null PDF, video or purchase list
     * stays null instead of becoming empty, the logo flag defaults to false and zipFileLength
     * defaults to 0.
     */
    private fun mapAttribute(attributeDto: AttributeDto?) : Attribute? {
        return attributeDto?.let {
            Attribute(
                pdfList = it.pdfList?.map { pdf -> mapPdf(pdf) },
                videoList = it.videoList?.map { video -> mapVideo(video) },
                marketImageUrlList = it.marketImageUrlList,
                purchaseList = it.purchaseList?.map{ purchase -> mapPurchase(purchase) },
                isShowMfrLogo = it.isShowMfrLogo ?: false,
                zipFileLength = it.zipFileLength ?: 0,
                zipFileUrl = it.zipFileUrl ,
                thumbnailImageUrl = it.thumbnailImageUrl ,
                disclaimerUrl = it.disclaimerUrl ,
                warrantyUrl = it.warrantyUrl
            )
        }
    }

    /**
     * Always returns a Language, even for a null DTO, in which case only its code is null.
     */
    private fun mapLanguage(languageDTO: LanguageDto?) : Language {
        return Language(code = languageDTO?.code)
    }

    /**
     * Serves both the manufacturer and the parent manufacturer. A null DTO yields null; otherwise
     * only manufacturerId is defaulted, to 0, and every text field passes through as is.
     */
    private fun mapManufacture(manufactureDTO: ManufacturerDTO?): Manufacturer? {
        return manufactureDTO?.let {
            Manufacturer(
                email = it.email,
                note = it.note,
                phone = it.phone,
                manufacturerId = it.manufacturerId ?: 0,
                integrationId = it.integrationId,
                manufacturerName = it.manufacturerName,
                webSiteUrl = it.webSiteUrl,
                dataPrivacyUrl = it.dataPrivacyUrl,
                productViewLogoUrl = it.productViewLogoUrl,
                brandsViewLogoUrl = it.brandsViewLogoUrl,
                customerServiceWebsite = it.customerServiceWebsite,
                customerServiceEmail = it.customerServiceEmail
            )
        }
    }

    /**
     * Each PDF field falls back to "", so a PDF entry with no data maps to four empty strings
     * rather than nulls.
     */
    private fun mapPdf(pdfDTO: PdfDTO) : Pdf {
        return Pdf(
            id = pdfDTO.pdfId ?: "",
            title = pdfDTO.pdfTitle ?: "",
            description = pdfDTO.pdfDescription ?: "",
            url = pdfDTO.pdfUrl ?: ""
        )
    }

    /**
     * Only procedureId is defaulted here, to 0. Tools, steps count, people required, name and
     * average time come from the DTO's accessor methods, and each tool goes through mapTools.
     */
    private fun mapProcedure(procedureDTO: ProcedureDTO) : Procedure {
        return Procedure(
            tools = procedureDTO.getTools().map { mapTools(it) },
            procedureId = procedureDTO.procedureId ?: 0,
            stepsCount = procedureDTO.getStepsCount(),
            peopleRequired = procedureDTO.getPeopleRequired(),
            procedureName = procedureDTO.getProcedureName(),
            avgTime = procedureDTO.getAvgTime(),
            selectedStepIndex = procedureDTO.selectedStepIndex
        )
    }

    /**
     * Maps the purchases grouped under one procedure: a null procedureId becomes 0 and a null
     * purchase list becomes empty. Within each purchase only quantity is defaulted, to 0; image
     * file name, description and number keep any null.
     */
    private fun mapPurchase(procedurePurchaseDTO: ProcedurePurchaseDTO) : ProcedurePurchase {
        return ProcedurePurchase(
            procedureId = procedurePurchaseDTO.procedureId ?: 0,
            purchases = procedurePurchaseDTO.purchases?.map { purchaseDTO ->
                Purchase(
                    imageFileName = purchaseDTO.imageFileName,
                    purchaseDesc = purchaseDTO.purchaseDesc,
                    purchaseNum = purchaseDTO.purchaseNum,
                    quantity = purchaseDTO.quantity ?: 0
                )
            } ?: emptyList()
        )
    }

    // mapSocialSharing for setting productIntegrationId
    private fun mapSocialSharing(productDto: ProductDTO) = SocialSharingEntity(
        // Null link or QR id become "". The product's own integration id is set on it, "" when the
        // product has none.
        link = productDto.socialSharing?.link ?: "",
        qrCodeExternalId = productDto.socialSharing?.qrCodeExternalId ?: "",
        productIntegrationId = productDto.productIntegrationId ?: ""
    )

    /**
     * optional, included, imageUrl and name are copied directly, and the attributes are never left
     * null.
     */
    private fun mapTools(toolDTO: ToolsDTO) : Tools {
        return Tools(
            optional = toolDTO.optional,
            included = toolDTO.included,
            attributes = toolDTO.attributes?.let {
                // Attributes that are present keep their sizes and default a null count to 0.
                // Absent attributes produce an empty sizes list with count 0, so afterwards they
                // look the same as attributes with an empty sizes list and count 0.
                ToolAttributes(
                    sizes = it.getSizes(),
                    count = it.count ?: 0
                )
            } ?: ToolAttributes(
                sizes = emptyList(),
                count = 0
            ),
            imageUrl = toolDTO.imageUrl,
            name = toolDTO.name,
        )
    }

    /**
     * Copies the five video fields one to one with no defaults, so nulls stay null.
     */
    private fun mapVideo(videoDTO: VideoDTO) : Video {
        return Video(
            videoTitle = videoDTO.videoTitle,
            videoDescription = videoDTO.videoDescription,
            videoDuration = videoDTO.videoDuration,
            videoUrl = videoDTO.videoUrl,
            videoType = videoDTO.videoType
        )
    }

}
