package com.galvelio.mobile.newarchitecture.data.mapper.product

import app.mystuff.MyStuffProductDescriptionDTO
import app.product.Product

object ProductEntityToMyStuffProductDescriptionDTOMapper {
    /**
     * modelList comes from the modelNumbers argument, not from product.modelNumberList. Null
     * integration ids become "". assigneeClearForIntegrationId is always false and
     * isAllowedToRetry is always null.
     */
    fun map(product: Product, modelNumbers:List<String>) : MyStuffProductDescriptionDTO {
        return MyStuffProductDescriptionDTO(
            productIntegrationId = product.productIntegrationId ?: "",
            productVersionIntegrationId = product.productVersionIntegrationId ?: "",
            modelIntegrationId = product.modelIntegrationId,
            modelList = modelNumbers,
            allModelsRegistered = product.isHasRegisteredProduct,
            assigneeClearForIntegrationId = false,
            addedToMyStuffDate = product.addedToMyStuffDate,
            isAllowedToRetry = null
        )
    }
}
