/*
 * Converts the entity to the app Product through ProductEntityToProductMapper, then copies that
 * Product's fields into the flat ProductDBO. Null strings become empty strings, a null version id
 * becomes 0, and a null backend flag becomes false.
 */
package com.galvelio.mobile.newarchitecture.data.mapper.product

import app.mapper.toManufacturerDBO
import app.product.DeactivatedStatusFlavor
import app.product.UnlistedStatusFlavor
import app.product.UnsupportedStatusFlavor
import com.galvelio.database.attribute.AttributeDBO
import com.galvelio.database.product.ProductDBO
import com.galvelio.database.product.StatusFlavor
import com.galvelio.database.product.StatusFlavorList
import com.galvelio.mobile.newarchitecture.domain.entities.product.ProductEntity

/**
 * A product entity as a row of the flat product table (the G2 product DAO's), column for column as
 * [ProductEntityToDBObjectMapper] builds the other table's row; procedures and registrations are
 * stored by their own DAOs.
 */
object ProductEntityToFlatDBObjectMapper {

    /**
     * with makes the converted Product the receiver, so each bare name below is read from the
     * Product, not from the entity.
     */
    fun map(productEntity: ProductEntity): ProductDBO = with(ProductEntityToProductMapper.map(productEntity)) {
        ProductDBO(
            productVersionId = productVersionId ?: 0,
            productId = productId,
            productName = productName,
            marketingImageUrl = attribute?.marketImageUrlList?.firstOrNull().orEmpty(),
            modelNumber = modelNumbersInOneString,
            manufacturer = manufacturer?.toManufacturerDBO(),
            parentManufacturer = parentManufacturer?.toManufacturerDBO(),
            attribute = attribute?.let {
                // A new flat AttributeDBO is built only when the Product has an attribute; this
                // code does not copy the attribute's pdf, video or purchase lists.
                AttributeDBO().also { dbo ->
                    dbo.warrantyUrl = it.warrantyUrl.orEmpty()
                    // The zip file URL and length are stored in the snap file columns under
                    // different names.
                    dbo.snapFileUrl = it.zipFileUrl
                    dbo.snapFileLength = it.zipFileLength
                    dbo.disclaimer = it.disclaimerUrl
                    dbo.thumbnailImageUrl = it.thumbnailImageUrl
                    // The Boolean is stored as an int: 1 when the logo is shown, 0 otherwise.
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
                        // Each known flavor object maps to the type string stored in the column;
                        // any other flavor keeps its date but gets a null type.
                        UnlistedStatusFlavor -> "UNLISTED"
                        UnsupportedStatusFlavor -> "UNSUPPORTED"
                        DeactivatedStatusFlavor -> "DEACTIVATED"
                        else -> null
                    }
                )
            })
        )
    }
}
