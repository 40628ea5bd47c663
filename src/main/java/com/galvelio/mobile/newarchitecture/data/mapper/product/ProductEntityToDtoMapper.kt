/*
 * Converts the app's Product model into the API product DTO. The public map(Product) builds the
 * top-level DTO and delegates each nested part to a private helper. The ProductEntity overload
 * first converts the domain entity to a Product through ProductEntityToProductMapper and then
 * takes the same path. Only the latest version and the latest assembly version are written,
 * status-flavor types become fixed strings, and social sharing is handed to
 * SocialSharingEntityToDTOMapper.
 */
package com.galvelio.mobile.newarchitecture.data.mapper.product

import app.product.Attribute
import app.product.Language
import app.product.Manufacturer
import app.product.Pdf
import app.product.Procedure
import app.product.ProcedurePurchase
import app.product.Product
import app.product.StatusFlavorEntity
import app.product.DeactivatedStatusFlavor
import app.product.UnlistedStatusFlavor
import app.product.UnsupportedStatusFlavor
import app.product.Tools
import app.product.Video
import api.dto.AttributeDto
import api.dto.LanguageDto
import api.dto.ManufacturerDTO
import api.dto.PdfDTO
import api.dto.ProcedurePurchaseDTO
import api.dto.ProductDTO
import api.dto.PurchaseDto
import api.dto.StatusFlavorDto
import api.dto.VideoDTO
import com.galvelio.selteza.api.product.models.ProcedureDTO
import com.galvelio.selteza.api.product.models.ToolAttributesDTO
import com.galvelio.selteza.api.product.models.ToolsDTO
import com.galvelio.mobile.newarchitecture.data.mapper.socialsharing.SocialSharingEntityToDTOMapper
import com.galvelio.mobile.newarchitecture.domain.entities.product.ProductEntity

/**
 * Holds no fields; each call builds fresh DTO objects from its argument.
 */
object ProductEntityToDtoMapper {

    /**
     * A null attribute gives a null DTO. Lists that are null stay null, and the logo flag, zip
     * length and URLs are copied without defaults.
     */
    private fun mapAttribute(attribute: Attribute?) : AttributeDto? {
        return attribute?.let {
            AttributeDto(
                pdfList = it.pdfList?.map { pdf -> mapPdf(pdf) },
                videoList = it.videoList?.map { video -> mapVideo((video)) },
                marketImageUrlList = it.marketImageUrlList,
                purchaseList = it.purchaseList?.map { purchase -> mapPurchase(purchase) },
                isShowMfrLogo = it.isShowMfrLogo,
                zipFileUrl = it.zipFileUrl,
                zipFileLength = it.zipFileLength,
                thumbnailImageUrl = it.thumbnailImageUrl,
                warrantyUrl = it.warrantyUrl,
                disclaimerUrl = it.disclaimerUrl
            )
        }
    }

    /**
     * Always returns a LanguageDto, with a null code when the product has no language.
     */
    private fun mapLanguage(language: Language?) : LanguageDto{
        return LanguageDto(code = language?.code)
    }

    /**
     * A null manufacturer gives null. Otherwise every field, manufacturerId included, is copied
     * without defaults.
     */
    private fun mapManufacture(manufactureEntity: Manufacturer?) : ManufacturerDTO? {
        return manufactureEntity?.let {
            ManufacturerDTO(
                email = it.email,
                note = it.note,
                phone = it.phone,
                manufacturerId = it.manufacturerId,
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
     * Field-for-field copy that renames id, url, title and description to their pdf-prefixed DTO
     * names.
     */
    private fun mapPdf(pdf: Pdf) : PdfDTO {
        return PdfDTO(
            pdfId = pdf.id,
            pdfUrl = pdf.url,
            pdfTitle = pdf.title,
            pdfDescription = pdf.description
        )
    }

    /**
     * A null tool list stays null rather than becoming empty, and each present tool goes through
     * mapTools.
     */
    private fun mapProcedure(procedure: Procedure) : ProcedureDTO {
        return ProcedureDTO(
            tools = procedure.tools?.map { mapTools(it) },
            procedureId = procedure.procedureId,
            stepsCount = procedure.stepsCount,
            peopleRequired = procedure.peopleRequired,
            procedureName = procedure.procedureName,
            avgTime = procedure.avgTime,
            selectedStepIndex = procedure.selectedStepIndex
        )
    }

    /**
     * In each purchase DTO, a null image file name, description or number becomes "". procedureId
     * and quantity pass through unchanged, and the purchase list is mapped without a null check.
     */
    private fun mapPurchase(procedurePurchase: ProcedurePurchase) : ProcedurePurchaseDTO {
        return ProcedurePurchaseDTO(
            procedureId = procedurePurchase.procedureId,
            purchases = procedurePurchase.purchases.map { purchase ->
                PurchaseDto(
                    imageFileName = purchase.imageFileName ?: "",
                    purchaseDesc = purchase.purchaseDesc ?: "",
                    purchaseNum = purchase.purchaseNum ?: "",
                    quantity = purchase.quantity
                )
            }
        )
    }

    /**
     * Each flavor keeps its date, and its type is matched against the three known flavor objects;
     * for example, a DeactivatedStatusFlavor becomes "DEACTIVATED". Any other type gives a null
     * type string, but the entry is still emitted rather than dropped, so the output list has the
     * same length as the input.
     */
    private fun mapStatusFlavor(statusFlavors:List<StatusFlavorEntity>): List<StatusFlavorDto> {
        return statusFlavors.map {
            val type = when(it.type) {
                UnlistedStatusFlavor -> "UNLISTED"
                UnsupportedStatusFlavor-> "UNSUPPORTED"
                DeactivatedStatusFlavor -> "DEACTIVATED"
                else -> null
            }
            StatusFlavorDto(
                date = it.date,
                type = type
            )
        }
    }

    /**
     * The attributes DTO is always created. When the tool has no attributes, its sizes are null
     * and its count is 0, so a missing attributes block reaches the API as count 0 instead of
     * being absent.
     */
    private fun mapTools(tools: Tools) : ToolsDTO {
        return ToolsDTO(
            _optional = tools.optional,
            _included = tools.included,
            _attributes = ToolAttributesDTO(
                sizes = tools.attributes?.sizes,
                count = tools.attributes?.count ?: 0
            ),
            _imageUrl = tools.imageUrl,
            _name = tools.name,
        )
    }


    /**
     * Copies the five video fields one to one.
     */
    private fun mapVideo(video: Video) : VideoDTO {
        return VideoDTO(
            videoTitle = video.videoTitle,
            videoDescription = video.videoDescription,
            videoDuration = video.videoDuration,
            videoUrl = video.videoUrl,
            videoType = video.videoType
        )
    }

    /**
     * Version fields collapse: assemblyVersion takes latestAssemblyVersion and version takes
     * latestVersion, so a product with latestVersion 7 is sent as version 7 whatever its local
     * version is. A null parent manufacturer stays null, and procedures are mapped without a null
     * check.
     */
    fun map(product: Product) : ProductDTO {
        return ProductDTO(
            language = mapLanguage(product.language),
            status = product.status,
            attribute = mapAttribute(product.attribute),
            procedures = product.procedures.map { mapProcedure(it) },
            manufacturer = mapManufacture(product.manufacturer),
            parentManufacturer = product.parentManufacturer?.let { mapManufacture(it) },
            registrationFormEnabled = product.registrationFormEnabled,
            modelId = product.modelId,
            modelIntegrationId = product.modelIntegrationId,
            modelNumberList = product.modelNumberList,
            isPro = product.isPro,
            productId = product.productId,
            productIntegrationId = product.productIntegrationId,
            productName = product.productName,
            productNameEnUs = product.productNameEnUs,
            productVersionId = product.productVersionId,
            productVersionIntegrationId = product.productVersionIntegrationId,
            statusFlavors = mapStatusFlavor(product.statusFlavors),
            assemblyVersion = product.latestAssemblyVersion,
            socialSharing = SocialSharingEntityToDTOMapper.map(product.socialSharing),
            searchKeywords = product.searchKeywords,
            version = product.latestVersion
        )
    }

    // The domain entity (BILTRuntimeModelImpl, the G2 repositories) maps through its Product.
    fun map(productEntity: ProductEntity): ProductDTO = map(ProductEntityToProductMapper.map(productEntity))
}
