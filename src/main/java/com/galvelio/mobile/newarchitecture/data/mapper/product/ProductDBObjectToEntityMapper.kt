package com.galvelio.mobile.newarchitecture.data.mapper.product

import com.galvelio.database.dao.attribute.AttributeDBO
import com.galvelio.database.dao.manufacturer.ManufacturerDBO
import com.galvelio.database.dao.pdf.PdfDBO
import com.galvelio.database.dao.procedure.ProcedureDBO
import com.galvelio.database.dao.procedure_purchase.ProcedurePurchaseDBO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.dao.tool.ToolDBO
import com.galvelio.database.dao.video.VideoDBO
import com.galvelio.mobile.newarchitecture.data.mapper.statusflavor.StatusFlavorToEntityMapper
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

/**
 * Stateless mapping from stored product rows to the app's Product entity.
 */
object ProductDBObjectToEntityMapper {

    /**
     * A null dbo yields a null Attribute, and imageUrl is then ignored.
     */
    private fun mapAttribute(dbo: AttributeDBO?, imageUrl: String?): Attribute? {
        return dbo?.let {
            Attribute(
                pdfList = dbo.pdfList().map { mapPdf(it) },
                videoList = dbo.videos().map { mapVideo(it) },
                imageList = listOf(imageUrl ?: ""),
                procedurePurchaseList = dbo.procedurePurchases().map { mapPurchase(it) },
                showMrfLogo = dbo.isShowMrfLogo == 1,
                snapFileUrl = dbo.snapFileUrl,
                snapFileLength = dbo.snapFileLength,
                thumbnailImageUrl = dbo.thumbnailImageUrl,
                warrantyUrl = dbo.warrantyUrl,
                disclaimer = dbo.disclaimer,
            )
        }
    }

    private fun mapLanguage(code: String): Language {
        return Language(
            languageCode = code,
        )
    }

    private fun mapManufacture(dbo: ManufacturerDBO?): Manufacturer? {
        return dbo?.let {
            Manufacturer(
                email = it.email,
                note = it.note,
                phone = it.phone,
                mrfId = it.manufactureId,
                integrationId = it.integrationId,
                name = it.manufactureName,
                url = it.url,
                privacyUrl = it.privacyUrl,
                productLogoUrl = it.productLogoUrl,
                brandLogoUrl = it.brandLogoUrl,
                serviceWebSite = it.serviceWebSite,
                serviceEmail = it.serviceEmail,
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

    private fun mapProcedure(dbo: ProcedureDBO): Procedure {
        return Procedure(
            procedureId = dbo.procedureId,
            title = dbo.procedureName,
            stepCount = dbo.procedureStepsCount,
            selectedStepIndex = dbo.procedureSelectedStepIndex,
            timeRequired = dbo.procedureAvgTime,
            peopleRequired = dbo.procedurePeopleRequired,
            toolList = dbo.toolDBOS().map { mapTools(it) }
        )
    }

    private fun mapPurchase(dbo: ProcedurePurchaseDBO): ProcedurePurchase {
        return ProcedurePurchase(
            procedureId = dbo.procedureId,
            purchaseList = dbo.purchaseLists().map {
                Purchase(
                    title = it.purchaseDesc,
                    number = it.purchaseNum,
                    imageUrl = it.imageFileName,
                    quantity = it.quantity,
                )
            }
        )
    }

    private fun mapTools(dbo: ToolDBO): Tools {
        return Tools(
            optional = dbo.optional,
            included = dbo.included,
            productSizes = ProductSizes(
                sizes = dbo.toolAttributes?.sizes?.split(", ") ?: emptyList(),
                count = dbo.toolAttributes?.count ?: 0,
            ),
            imageUrl = dbo.imageUrl,
            title = dbo.name,
        )
    }

    private fun mapVideo(dbo: VideoDBO): Video {
        return Video(
            title = dbo.videoTitle,
            description = dbo.videoDescription,
            duration = dbo.videoDuration,
            url = dbo.videoUrl,
            type = dbo.videoType,
        )
    }

    fun map(productDBO: ProductDBO): Product {
        return Product(
            language = mapLanguage(productDBO.languageCode),
            status = productDBO.status,
            attribute = mapAttribute(
                dbo = productDBO.attribute,
                imageUrl = productDBO.marketingImageUrl
            ),
            procedureList = productDBO.procedureDBOS().map { mapProcedure(it) },
            manufacture = mapManufacture(productDBO.manufacturer),
            parentManufacture = mapManufacture(productDBO.parentManufacturer),
            isAddAllowed = productDBO.registrationFormEnabled,
            isAddBlocked = 0,
            modelId = productDBO.modelIntegrationId,
            modelNumberList = productDBO.modelNumber.split(", "),
            isPro = productDBO.isPro,
            productId = productDBO.productId,
            productIntegrationId = productDBO.productIntegrationId,
            title = productDBO.productName,
            productNameEng = productDBO.productNameEng,
            productVersionId = productDBO.productVersionId,
            productVersionIntegrationId = productDBO.productVersionIntegrationId,
            statusFlavorList = productDBO.statusFlavors?.statusFlavorList
                ?.map { StatusFlavorToEntityMapper.map(it) } ?: emptyList(),
            currentBuildVersion = productDBO.currentAssemblyVersion,
            latestBuildVersion = productDBO.latestAssemblyVersion,
            favouriteDBO = null,
            searchKeywords = productDBO.searchKeywords,
            currentFileVersion = productDBO.currentVersion,
            latestFileVersion = productDBO.latestVersion,
            isAccessKeySecured = productDBO.isAccessKeySecured,
            snapFilePath = productDBO.snapFilePath,
            isCurrentlyPurchase = productDBO.isAlreadyOnBackend,
            downloadDate = productDBO.downloadDate ?: "",
            updateDate = productDBO.updated,
            addDate = productDBO.addedToMyStuffDate).apply {
            // These fields are set after construction rather than passed to the constructor.
            hasRegisteredProduct = productDBO.isRegistered
            // A receipt counts if either the local flag or roaming receipts is set.
            hasReceipt = productDBO.isHasReceipt || productDBO.hasRoamingReceipts
            isDisclaimerAccepted = productDBO.isDisclaimerAccepted
        }
    }
}
