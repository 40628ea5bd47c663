/*
 * Builds the app Product from the domain entity. Nested values become new app objects: language,
 * the attribute with its pdf, video and purchase lists, procedures with their tools and sizes,
 * manufacturers, status flavors and social sharing. Scalars are passed through as they are, and a
 * null nested value stays null. Two flags are set on the built Product afterwards.
 * ProductEntityToDBObjectMapper and ProductEntityToFlatDBObjectMapper both start from this result.
 */
package com.galvelio.mobile.newarchitecture.data.mapper.product

import app.product.Attribute
import app.product.Language
import app.product.Manufacturer
import app.product.Pdf
import app.product.Procedure
import app.product.ProcedurePurchase
import app.product.Product
import app.product.ProductSizes
import app.product.Purchase
import app.product.Tools
import app.product.Video
import app.sharing2.SocialSharing
import com.galvelio.database.dao.product.models.StatusFlavor
import com.galvelio.mobile.newarchitecture.data.mapper.statusflavor.StatusFlavorToEntityMapper
import com.galvelio.mobile.newarchitecture.data.mapper.statusflavor.StatusFlavorTypeMapper
import com.galvelio.mobile.newarchitecture.domain.entities.product.ManufacturerEntity
import com.galvelio.mobile.newarchitecture.domain.entities.product.ProductEntity

/**
 * The domain ProductEntity (what the Services-era model and interactors carry) as the app's Product,
 * field for field (both have the same fields), so the Product mappers of app/mapper serve it too.
 */
object ProductEntityToProductMapper {

    /**
     * Passes the twelve manufacturer fields by position, so their order must match Manufacturer's
     * constructor; swapping two fields of the same type would still compile but put values in the
     * wrong slots.
     */
    private fun mapManufacturer(it: ManufacturerEntity) = Manufacturer(
        it.email, it.note, it.phone, it.manufacturerId, it.integrationId, it.manufacturerName, it.webSiteUrl,
        it.dataPrivacyUrl, it.productViewLogoUrl, it.brandsViewLogoUrl, it.customerServiceWebsite, it.customerServiceEmail
    )

    /**
     * with(entity) makes the entity the receiver, so each bare name on the right of a named
     * argument is the entity's field.
     */
    fun map(entity: ProductEntity): Product = with(entity) {
        // The lists inside the attribute are mapped with ?.map, so a null list stays null rather
        // than becoming empty; procedures and statusFlavors are mapped without ?. as non-null
        // lists.
        Product(
            language = language?.let { Language(it.code) },
            status = status,
            attribute = attribute?.let { a ->
                Attribute(
                    pdfList = a.pdfList?.map { Pdf(it.id, it.title, it.description, it.url) },
                    videoList = a.videoList?.map { Video(it.videoTitle, it.videoDescription, it.videoDuration, it.videoUrl, it.videoType) },
                    marketImageUrlList = a.marketImageUrlList,
                    purchaseList = a.purchaseList?.map { p ->
                        ProcedurePurchase(p.procedureId, p.purchases.map { Purchase(it.imageFileName, it.purchaseDesc, it.purchaseNum, it.quantity) })
                    },
                    isShowMfrLogo = a.isShowMfrLogo,
                    zipFileUrl = a.zipFileUrl,
                    zipFileLength = a.zipFileLength,
                    thumbnailImageUrl = a.thumbnailImageUrl,
                    warrantyUrl = a.warrantyUrl,
                    disclaimerUrl = a.disclaimerUrl
                )
            },
            procedures = procedures.map { p ->
                Procedure(
                    tools = p.tools?.map { t ->
                        Tools(t.optional, t.included, t.attributes?.let { ProductSizes(it.sizes, it.count) }, t.imageUrl, t.name)
                    },
                    procedureId = p.procedureId,
                    stepsCount = p.stepsCount,
                    peopleRequired = p.peopleRequired,
                    procedureName = p.procedureName,
                    avgTime = p.avgTime,
                    selectedStepIndex = p.selectedStepIndex
                )
            },
            manufacturer = manufacturer?.let { mapManufacturer(it) },
            parentManufacturer = parentManufacturer?.let { mapManufacturer(it) },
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
            // Through the stored type strings, so each domain flavor gets its app counterpart.
            statusFlavors = statusFlavors.map {
                // The date passes through unchanged; only the type goes through its name, which
                // StatusFlavorTypeMapper.typeName produces from the domain type.
                StatusFlavorToEntityMapper.map(StatusFlavor(it.date, StatusFlavorTypeMapper.typeName(it.type)))
            },
            currentAssemblyVersion = currentAssemblyVersion,
            latestAssemblyVersion = latestAssemblyVersion,
            socialSharing = socialSharing?.let {
                // getProductIntegrationId is called as a method while the other three are read as
                // properties; all four go to SocialSharing by position.
                SocialSharing(it.link, it.qrCodeExternalId, it.getProductIntegrationId(), it.qrCodeInternalUrl)
            },
            searchKeywords = searchKeywords,
            currentVersion = currentVersion,
            latestVersion = latestVersion,
            isAccessKeySecured = isAccessKeySecured,
            zipFilePath = zipFilePath,
            isAlreadyOnBackend = isAlreadyOnBackend,
            downloadDate = downloadDate,
            updated = updated,
            addedToMyStuffDate = addedToMyStuffDate
        ).also {
            // These two flags are assigned after construction rather than passed as named
            // arguments; inside also, the values still come from the entity through the with
            // receiver.
            it.isHasRegisteredProduct = isHasRegisteredProduct
            it.isHasReceipt = isHasReceipt
        }
    }
}
