package com.galvelio.mobile.newarchitecture.data.mapper.product

import app.mystuff.MyStuffProductDescriptionDTO
import app.product.Product
import com.galvelio.mobile.newarchitecture.domain.entities.product.ProductEntity

object ProductEntityToMyStuffProductDescriptionDTOMapper {
    /**
     * modelNumbers comes from the argument, not from product.modelNumberList. Null
     * integration ids become "".
     */
    fun map(product: Product, modelNumbers:List<String>) : MyStuffProductDescriptionDTO {
        return MyStuffProductDescriptionDTO(
            productIntegrationId = product.productIntegrationId ?: "",
            productVersionIntegrationId = product.productVersionIntegrationId ?: "",
            modelIntegrationId = product.modelIntegrationId,
            modelNumbers = modelNumbers,
            registered = product.isHasRegisteredProduct,
            addedToMyStuff = product.addedToMyStuffDate
        )
    }

    // The same for the domain entity the G2 interactors carry, through its Product bridge.
    fun map(product: ProductEntity, modelNumbers: List<String>): MyStuffProductDescriptionDTO =
        map(ProductEntityToProductMapper.map(product), modelNumbers)
}
