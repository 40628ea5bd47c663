/*
 * Turns a stored product row and its nested database objects into the domain ProductEntity. map is
 * the only public entry; it calls one private helper per nested type, and each helper copies
 * fields across, mapping child lists element by element. Nullable nested rows (attribute,
 * manufacturers) become null entities, while several null strings and lists become empty values.
 * Comma-joined text columns are split back into lists on ", ".
 */
package com.galvelio.mobile.newarchitecture.data.mapper.product

import com.galvelio.database.dao.attribute.AttributeDBO
import com.galvelio.database.dao.manufacturer.ManufacturerDBO
import com.galvelio.database.dao.pdf.PdfDBO
import com.galvelio.database.dao.procedure.ProcedureDBO
import com.galvelio.database.dao.procedure_purchase.ProcedurePurchaseDBO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.dao.tool.ToolDBO
import com.galvelio.database.dao.video.VideoDBO
import com.galvelio.mobile.newarchitecture.data.mapper.statusflavor.StatusFlavorTypeMapper
import com.galvelio.mobile.newarchitecture.domain.entities.product.AttributeEntity as Attribute
import com.galvelio.mobile.newarchitecture.domain.entities.product.LanguageEntity as Language
import com.galvelio.mobile.newarchitecture.domain.entities.product.ManufacturerEntity as Manufacturer
import com.galvelio.mobile.newarchitecture.domain.entities.product.PdfEntity as Pdf
import com.galvelio.mobile.newarchitecture.domain.entities.product.ProcedureEntity as Procedure
import com.galvelio.mobile.newarchitecture.domain.entities.product.ProcedurePurchaseEntity as ProcedurePurchase
import com.galvelio.mobile.newarchitecture.domain.entities.product.ProductEntity as Product
import com.galvelio.mobile.newarchitecture.domain.entities.product.ToolAttributesEntity as ProductSizes
import com.galvelio.mobile.newarchitecture.domain.entities.product.PurchaseEntity as Purchase
import com.galvelio.mobile.newarchitecture.domain.entities.product.ToolsEntity as Tools
import com.galvelio.mobile.newarchitecture.domain.entities.product.VideoEntity as Video

object ProductDBObjectToEntityMapper {

    /**
     * Returns null when the product has no attribute row. The marketing image comes from the
     * product, not the attribute, and is always wrapped as a one-item list; a missing URL gives
     * [""]. The logo flag is stored as an int, and only 1 reads as true.
     */
    private fun mapAttribute(dbo: AttributeDBO?, imageUrl: String?): Attribute? {
        return dbo?.let {
            Attribute(
                pdfList = dbo.pdfList().map { mapPdf(it) },
                videoList = dbo.videos().map { mapVideo(it) },
                marketImageUrlList = listOf(imageUrl ?: ""),
                purchaseList = dbo.procedurePurchases().map { mapPurchase(it) },
                isShowMfrLogo = dbo.isShowMrfLogo == 1,
                zipFileUrl = dbo.snapFileUrl,
                zipFileLength = dbo.snapFileLength,
                thumbnailImageUrl = dbo.thumbnailImageUrl,
                warrantyUrl = dbo.warrantyUrl,
                disclaimerUrl = dbo.disclaimer,
            )
        }
    }

    private fun mapLanguage(code: String): Language {
        return Language(
            code = code,
        )
    }

    /**
     * Used for both the manufacturer and the parent manufacturer; a null row maps to null.
     */
    private fun mapManufacture(dbo: ManufacturerDBO?): Manufacturer? {
        return dbo?.let {
            Manufacturer(
                email = it.email,
                note = it.note,
                phone = it.phone,
                manufacturerId = it.manufactureId,
                integrationId = it.integrationId,
                manufacturerName = it.manufactureName,
                webSiteUrl = it.url,
                dataPrivacyUrl = it.privacyUrl,
                productViewLogoUrl = it.productLogoUrl,
                brandsViewLogoUrl = it.brandLogoUrl,
                customerServiceWebsite = it.serviceWebSite,
                customerServiceEmail = it.serviceEmail,
            )
        }
    }

    private fun mapPdf(dbo: PdfDBO): Pdf {
        return Pdf(
            id = dbo.pdfId,
            title = dbo.title,
            description = dbo.description,
            url = dbo.url,
        )
    }

    /**
     * Each tool of the procedure is converted by mapTools.
     */
    private fun mapProcedure(dbo: ProcedureDBO): Procedure {
        return Procedure(
            procedureId = dbo.procedureId,
            procedureName = dbo.procedureName,
            stepsCount = dbo.procedureStepsCount,
            selectedStepIndex = dbo.procedureSelectedStepIndex,
            avgTime = dbo.procedureAvgTime,
            peopleRequired = dbo.procedurePeopleRequired,
            tools = dbo.toolDBOS().map { mapTools(it) }
        )
    }

    /**
     * Purchases are built inline from each purchase list row; only procedureId is kept from the
     * outer object.
     */
    private fun mapPurchase(dbo: ProcedurePurchaseDBO): ProcedurePurchase {
        return ProcedurePurchase(
            procedureId = dbo.procedureId,
            purchases = dbo.purchaseLists().map {
                Purchase(
                    purchaseDesc = it.purchaseDesc,
                    purchaseNum = it.purchaseNum,
                    imageFileName = it.imageFileName,
                    quantity = it.quantity,
                )
            }
        )
    }

    /**
     * Sizes are stored as one ", "-joined string: "S, M, L" becomes [S, M, L]. Without tool
     * attributes or sizes the list is empty, and a missing count becomes 0.
     */
    private fun mapTools(dbo: ToolDBO): Tools {
        return Tools(
            optional = dbo.optional,
            included = dbo.included,
            attributes = ProductSizes(
                sizes = dbo.toolAttributes?.sizes?.split(", ") ?: emptyList(),
                count = dbo.toolAttributes?.count ?: 0,
            ),
            imageUrl = dbo.imageUrl,
            name = dbo.name,
        )
    }

    /**
     * A plain field-by-field copy; no value is defaulted or converted.
     */
    private fun mapVideo(dbo: VideoDBO): Video {
        return Video(
            videoTitle = dbo.videoTitle,
            videoDescription = dbo.videoDescription,
            videoDuration = dbo.videoDuration,
            videoUrl = dbo.videoUrl,
            videoType = dbo.videoType,
        )
    }

    /**
     * Builds the entity in one constructor call and then sets two flags in apply. modelNumber is
     * split on ", " only when non-empty, since splitting "" would give one empty entry: "A1, B2"
     * gives [A1, B2], "" gives []. Missing status flavors become an empty list, and each present
     * one is converted from its date and type by StatusFlavorTypeMapper. A null downloadDate
     * becomes "", and socialSharing is always null here.
     */
    fun map(productDBO: ProductDBO): Product {
        return Product(
            language = mapLanguage(productDBO.languageCode),
            status = productDBO.status,
            attribute = mapAttribute(
                dbo = productDBO.attribute,
                imageUrl = productDBO.marketingImageUrl
            ),
            procedures = productDBO.procedureDBOS().map { mapProcedure(it) },
            manufacturer = mapManufacture(productDBO.manufacturer),
            parentManufacturer = mapManufacture(productDBO.parentManufacturer),
            registrationFormEnabled = productDBO.registrationFormEnabled,
            // The stored row has no model id (as ProductDBO.toProduct: always 0).
            modelId = 0,
            modelIntegrationId = productDBO.modelIntegrationId,
            modelNumberList = if (productDBO.modelNumber.isEmpty()) emptyList() else productDBO.modelNumber.split(", "),
            isPro = productDBO.isPro,
            productId = productDBO.productId,
            productIntegrationId = productDBO.productIntegrationId,
            productName = productDBO.productName,
            productNameEnUs = productDBO.productNameEng,
            productVersionId = productDBO.productVersionId,
            productVersionIntegrationId = productDBO.productVersionIntegrationId,
            statusFlavors = productDBO.statusFlavors?.statusFlavorList
                ?.map { StatusFlavorTypeMapper.map(it.date, it.type) } ?: emptyList(),
            currentAssemblyVersion = productDBO.currentAssemblyVersion,
            latestAssemblyVersion = productDBO.latestAssemblyVersion,
            socialSharing = null,
            searchKeywords = productDBO.searchKeywords,
            currentVersion = productDBO.currentVersion,
            latestVersion = productDBO.latestVersion,
            isAccessKeySecured = productDBO.isAccessKeySecured,
            zipFilePath = productDBO.snapFilePath,
            isAlreadyOnBackend = productDBO.isAlreadyOnBackend,
            downloadDate = productDBO.downloadDate ?: "",
            updated = productDBO.updated,
            addedToMyStuffDate = productDBO.addedToMyStuffDate).apply {
            // Registration is copied directly from the stored isRegistered flag.
            isHasRegisteredProduct = productDBO.isRegistered
            // A receipt counts if either the local flag or roaming receipts is set.
            // (ProductEntity carries no disclaimer flag; the DBO keeps isDisclaimerAccepted.)
            isHasReceipt = productDBO.isHasReceipt || productDBO.hasRoamingReceipts
        }
    }
}
